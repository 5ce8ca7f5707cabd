/*
 * Holds an old and a new login name as two independent strings. Nothing here compares them, so the
 * setters accept equal or null values. validate passes the object to Castor's Validator, and
 * isValid returns false only when that throws ValidationException.
 */
package nz.co.k.tms.xml.server;

/**
 * Class LdapUpdateLoginName: element ldapUpdateLoginName.
 */
public class LdapUpdateLoginName extends java.lang.Object
		implements java.io.Serializable {

	private String _ldapLoginNameOld;

	private String _ldapLoginNameNew;

	public LdapUpdateLoginName() {
		super();
	}

	public String getLdapLoginNameNew() {
		return _ldapLoginNameNew;
	}

	public String getLdapLoginNameOld() {
		return _ldapLoginNameOld;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setLdapLoginNameNew(
			final String ldapLoginNameNew) {
		_ldapLoginNameNew = ldapLoginNameNew;
	}

	public void setLdapLoginNameOld(
			final String ldapLoginNameOld) {
		_ldapLoginNameOld = ldapLoginNameOld;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
