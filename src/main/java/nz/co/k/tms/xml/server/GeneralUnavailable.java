/*
 * Holds a single ComponentType value, kept and returned by reference and null until set.
 * GeneralUnavailableDescriptor describes the field to Castor. validate gives the object to
 * Castor's Validator, and isValid reports a ValidationException as false rather than throwing it.
 */
package nz.co.k.tms.xml.server;

/**
 * Class GeneralUnavailable: element generalUnavailable.
 */
public class GeneralUnavailable extends java.lang.Object
		implements java.io.Serializable {

	private nz.co.k.tms.xml.server.types.ComponentType _componentUnavailable;

	public GeneralUnavailable() {
		super();
	}

	public nz.co.k.tms.xml.server.types.ComponentType getComponentUnavailable() {
		return _componentUnavailable;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setComponentUnavailable(
			final nz.co.k.tms.xml.server.types.ComponentType componentUnavailable) {
		_componentUnavailable = componentUnavailable;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
