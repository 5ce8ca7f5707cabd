/*
 * Holds a single ComponentType value, stored and returned by reference and null until set.
 * GeneralAvailableDescriptor describes this field to Castor. validate passes the object to
 * Castor's Validator, and isValid turns a ValidationException into false.
 */
package nz.co.k.tms.xml.server;

/**
 * Class GeneralAvailable: element generalAvailable.
 */
public class GeneralAvailable extends java.lang.Object
		implements java.io.Serializable {

	private nz.co.k.tms.xml.server.types.ComponentType _componentAvailable;

	public GeneralAvailable() {
		super();
	}

	public nz.co.k.tms.xml.server.types.ComponentType getComponentAvailable() {
		return _componentAvailable;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setComponentAvailable(
			final nz.co.k.tms.xml.server.types.ComponentType componentAvailable) {
		_componentAvailable = componentAvailable;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
