/*
 * An element with no fields of its own, so an UpdateFull carries meaning only by being present.
 * validate() runs Castor's Validator over it, and isValid() turns a failure into false.
 */
package nz.co.k.tms.xml.server;

/**
 * Class UpdateFull: element updateFull.
 */
public class UpdateFull extends java.lang.Object
		implements java.io.Serializable {

	public UpdateFull() {
		super();
	}

	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
