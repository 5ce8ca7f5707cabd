package nz.co.k.tms.xml;

/**
 * Class ResponseGeneral: element responseGeneral.
 */
public class ResponseGeneral extends java.lang.Object
		implements java.io.Serializable {

	/**
	 * All fields start null, and nothing here checks them until validate runs.
	 */
	private String _code;

	private String _actionString;

	private String _description;

	private java.util.Date _responseDateTime;

	private java.util.Date _responseExpiryDateTime;

	public ResponseGeneral() {
		super();
	}

	public String getActionString() {
		return _actionString;
	}

	public String getCode() {
		return _code;
	}

	public String getDescription() {
		return _description;
	}

	public java.util.Date getResponseDateTime() {
		return _responseDateTime;
	}

	public java.util.Date getResponseExpiryDateTime() {
		return _responseExpiryDateTime;
	}

	/**
	 * A validation failure becomes false, losing the message that validate would throw.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setActionString(
			final String actionString) {
		_actionString = actionString;
	}

	public void setCode(
			final String code) {
		_code = code;
	}

	public void setDescription(
			final String description) {
		_description = description;
	}

	public void setResponseDateTime(
			final java.util.Date responseDateTime) {
		_responseDateTime = responseDateTime;
	}

	public void setResponseExpiryDateTime(
			final java.util.Date responseExpiryDateTime) {
		_responseExpiryDateTime = responseExpiryDateTime;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		// A new Validator on each call checks this object by the rules Castor holds for its class.
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
