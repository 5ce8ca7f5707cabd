/*
 * Holds the general block of a server message as two optional children, GeneralAvailable and
 * GeneralUnavailable, which Castor fills and reads through the getters and setters. The setters
 * check nothing, so both children may be set or both null. Only validate() applies Castor's rules,
 * and isValid() gives the same check as a boolean.
 */
package nz.co.k.tms.xml.server;

/**
 * Class ServerMessageGeneralBlk: element serverMessageGeneralBlk.
 */
public class ServerMessageGeneralBlk extends java.lang.Object
		implements java.io.Serializable {

	private GeneralAvailable _generalAvailable;

	private GeneralUnavailable _generalUnavailable;

	public ServerMessageGeneralBlk() {
		super();
	}

	public GeneralAvailable getGeneralAvailable() {
		return _generalAvailable;
	}

	public GeneralUnavailable getGeneralUnavailable() {
		return _generalUnavailable;
	}

	public boolean isValid() {
		try {
			// A ValidationException is caught and becomes false, so its reason is lost; call
			// validate() directly to learn which rule failed.
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setGeneralAvailable(
			final GeneralAvailable generalAvailable) {
		_generalAvailable = generalAvailable;
	}

	public void setGeneralUnavailable(
			final GeneralUnavailable generalUnavailable) {
		_generalUnavailable = generalUnavailable;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
