/*
 * Pairs a login name with an NcbServiceAuth, both null until set. The NcbServiceAuth is stored by
 * reference, so later changes to the passed object show through getNcbServiceAuth. validate runs
 * Castor's Validator, and isValid returns false rather than throwing on a ValidationException.
 */
package nz.co.k.tms.xml.server;

/**
 * Class LdapUpdateXml: element ldapUpdateXml.
 */
public class LdapUpdateXml extends java.lang.Object
		implements java.io.Serializable {

	private String _ncbLoginName;

	private NcbServiceAuth _ncbServiceAuth;

	public LdapUpdateXml() {
		super();
	}

	public String getNcbLoginName() {
		return _ncbLoginName;
	}

	public NcbServiceAuth getNcbServiceAuth() {
		return _ncbServiceAuth;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setNcbLoginName(
			final String ncbLoginName) {
		_ncbLoginName = ncbLoginName;
	}

	public void setNcbServiceAuth(
			final NcbServiceAuth ncbServiceAuth) {
		_ncbServiceAuth = ncbServiceAuth;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
