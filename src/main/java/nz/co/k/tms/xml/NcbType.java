package nz.co.k.tms.xml;

import nz.co.k.tms.xml.types.NcbTypeType;

/**
 * Abstract holder of an ncb's identity, name parts and credentials; every field starts as null.
 */
public abstract class NcbType extends java.lang.Object
		implements java.io.Serializable {

	/**
	 * Integer wrappers are used so that null can mean "not set"; no field is given a value by the
	 * constructor.
	 */
	private Integer _ncbId;

	private Integer _parentNcbId;

	private NcbTypeType _ncbType;

	private String _namePrefix;

	private String _name;

	private String _nameLast;

	private String _nameSuffix;

	private String _login;

	private String _password;

	private byte[] _certificate;

	public NcbType() {
		super();
	}

	/**
	 * @return the certificate
	 */
	public byte[] getCertificate() {
		// The stored array itself is returned, not a copy, so changes made by the caller show up
		// in this object.
		return _certificate;
	}

	/**
	 * @return the login
	 */
	public String getLogin() {
		return _login;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return _name;
	}

	public String getNameLast() {
		return _nameLast;
	}

	/**
	 * @return the namePrefix
	 */
	public String getNamePrefix() {
		return _namePrefix;
	}

	/**
	 * @return the nameSuffix
	 */
	public String getNameSuffix() {
		return _nameSuffix;
	}

	/**
	 * @return the ncbId
	 */
	public Integer getNcbId() {
		return _ncbId;
	}

	/**
	 * @return the ncbType
	 */
	public NcbTypeType getNcbType() {
		return _ncbType;
	}

	/**
	 * @return the parentNcbId
	 */
	public Integer getParentNcbId() {
		return _parentNcbId;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return _password;
	}

	/**
	 * Only ValidationException is turned into false; other runtime exceptions still propagate.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * @param certificate
	 *            the certificate to set
	 */
	public void setCertificate(
			final byte[] certificate) {
		// The caller's array is kept by reference; later changes to it change this object's
		// certificate.
		_certificate = certificate;
	}

	/**
	 * @param login
	 *            the login to set
	 */
	public void setLogin(
			final String login) {
		_login = login;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(
			final String name) {
		_name = name;
	}

	/**
	 * @param nameLast
	 *            the nameLast to set
	 */
	public void setNameLast(
			final String nameLast) {
		_nameLast = nameLast;
	}

	/**
	 * @param namePrefix
	 *            the namePrefix to set
	 */
	public void setNamePrefix(
			final String namePrefix) {
		_namePrefix = namePrefix;
	}

	/**
	 * @param nameSuffix
	 *            the nameSuffix to set
	 */
	public void setNameSuffix(
			final String nameSuffix) {
		_nameSuffix = nameSuffix;
	}

	/**
	 * @param ncbId
	 *            the ncbId to set
	 */
	public void setNcbId(
			final Integer ncbId) {
		_ncbId = ncbId;
	}

	/**
	 * @param ncbType
	 *            the ncbType to set
	 */
	public void setNcbType(
			final NcbTypeType ncbType) {
		_ncbType = ncbType;
	}

	/**
	 * @param parentNcbId
	 *            the parentNcbId to set
	 */
	public void setParentNcbId(
			final Integer parentNcbId) {
		_parentNcbId = parentNcbId;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(
			final String password) {
		_password = password;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		// A new Castor Validator is made for each call and checks this object against the
		// descriptor found for its runtime class.
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
