/*
 * Carries the LDAP block of a server message as five child objects, LdapAdd, LdapUpdateXml,
 * LdapUpdatePassword, LdapUpdateLoginName and LdapDelete, each in its own field and null until
 * set. Each setter only stores the reference, so setting one child leaves the other four
 * unchanged. Which children may appear together is never checked here; that happens only when
 * validate() runs Castor's Validator over the object.
 */
package nz.co.k.tms.xml.server;

/**
 * Class ServerMessageLdapBlk: element serverMessageLdapBlk.
 */
public class ServerMessageLdapBlk extends java.lang.Object
		implements java.io.Serializable {

	private LdapAdd _ldapAdd;

	private LdapUpdateXml _ldapUpdateXml;

	private LdapUpdatePassword _ldapUpdatePassword;

	private LdapUpdateLoginName _ldapUpdateLoginName;

	private LdapDelete _ldapDelete;

	public ServerMessageLdapBlk() {
		super();
	}

	public LdapAdd getLdapAdd() {
		return _ldapAdd;
	}

	public LdapDelete getLdapDelete() {
		return _ldapDelete;
	}

	public LdapUpdateLoginName getLdapUpdateLoginName() {
		return _ldapUpdateLoginName;
	}

	public LdapUpdatePassword getLdapUpdatePassword() {
		return _ldapUpdatePassword;
	}

	public LdapUpdateXml getLdapUpdateXml() {
		return _ldapUpdateXml;
	}

	public boolean isValid() {
		try {
			// Runs the same check as validate() but turns a ValidationException into false and
			// drops its message.
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setLdapAdd(
			final LdapAdd ldapAdd) {
		_ldapAdd = ldapAdd;
	}

	public void setLdapDelete(
			final LdapDelete ldapDelete) {
		_ldapDelete = ldapDelete;
	}

	public void setLdapUpdateLoginName(
			final LdapUpdateLoginName ldapUpdateLoginName) {
		_ldapUpdateLoginName = ldapUpdateLoginName;
	}

	public void setLdapUpdatePassword(
			final LdapUpdatePassword ldapUpdatePassword) {
		_ldapUpdatePassword = ldapUpdatePassword;
	}

	public void setLdapUpdateXml(
			final LdapUpdateXml ldapUpdateXml) {
		_ldapUpdateXml = ldapUpdateXml;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
