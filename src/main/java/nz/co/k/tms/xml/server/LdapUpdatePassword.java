/*
 * Holds a login name and a password as plain strings, both null until set and both returned
 * exactly as given. validate runs Castor's Validator on the object, and isValid maps a
 * ValidationException to false.
 */
package nz.co.k.tms.xml.server;

/**
 * Class LdapUpdatePassword: element ldapUpdatePassword.
 */
public class LdapUpdatePassword extends java.lang.Object
		implements java.io.Serializable {

	private String _ncbLoginName;

	private String _ncbPassword;

	public LdapUpdatePassword() {
		super();
	}

	public String getNcbLoginName() {
		return _ncbLoginName;
	}

	public String getNcbPassword() {
		return _ncbPassword;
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

	public void setNcbPassword(
			final String ncbPassword) {
		_ncbPassword = ncbPassword;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
