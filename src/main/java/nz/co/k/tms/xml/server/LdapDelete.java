/*
 * Holds one login name, which is null until set, and the setter does no checks. validate hands the
 * object to Castor's Validator, and isValid returns false instead of throwing when that check
 * fails.
 */
package nz.co.k.tms.xml.server;

/**
 * Class LdapDelete: element ldapDelete.
 */
public class LdapDelete extends java.lang.Object
		implements java.io.Serializable {

	private String _ncbLoginName;

	public LdapDelete() {
		super();
	}

	public String getNcbLoginName() {
		return _ncbLoginName;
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

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
