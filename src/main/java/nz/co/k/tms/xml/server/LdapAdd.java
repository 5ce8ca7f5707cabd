/*
 * Pairs an Ncb with an NcbServiceAuth. Both are held by reference, both are null until set, and
 * nothing checks that either is present. validate runs Castor's Validator over the object, and
 * isValid gives true, or false on a ValidationException.
 */
package nz.co.k.tms.xml.server;

/**
 * Class LdapAdd: element ldapAdd.
 */
public class LdapAdd extends java.lang.Object
		implements java.io.Serializable {

	private Ncb _ncb;

	private NcbServiceAuth _ncbServiceAuth;

	public LdapAdd() {
		super();
	}

	public Ncb getNcb() {
		return _ncb;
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

	public void setNcb(
			final Ncb ncb) {
		_ncb = ncb;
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
