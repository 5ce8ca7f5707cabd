/*
 * Holds one optional Integer NCB id, which is null until setNcbId is called. validate runs
 * Castor's Validator over the object, and isValid reports the result as a boolean instead of an
 * exception.
 */
package nz.co.k.tms.xml;

/**
 * Class MessageAuthBlk: element messageAuthBlk.
 */
public class MessageAuthBlk extends java.lang.Object
		implements java.io.Serializable {

	private Integer _ncbId;

	public MessageAuthBlk() {
		super();
	}

	public Integer getNcbId() {
		return _ncbId;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setNcbId(
			final Integer ncbId) {
		_ncbId = ncbId;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
