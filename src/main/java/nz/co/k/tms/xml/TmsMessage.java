package nz.co.k.tms.xml;

/**
 * Class TmsMessage: root element tmsMessage.
 */
public class TmsMessage extends java.lang.Object
		implements java.io.Serializable {

	private Long _messageId;

	private java.util.Date _messageDateTime;

	private MessageAuthBlk _messageAuthBlk;

	private MessageTypeChoice _messageTypeChoice;

	public TmsMessage() {
		super();
	}

	public MessageAuthBlk getMessageAuthBlk() {
		return _messageAuthBlk;
	}

	public java.util.Date getMessageDateTime() {
		return _messageDateTime;
	}

	public Long getMessageId() {
		return _messageId;
	}

	public MessageTypeChoice getMessageTypeChoice() {
		return _messageTypeChoice;
	}

	/**
	 * Returns false rather than throwing, so the reason for the failure is lost.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Writes this object as the tmsMessage root element and can throw ValidationException when the
	 * content is invalid.
	 */
	public void marshal(
			final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	public void setMessageAuthBlk(
			final MessageAuthBlk messageAuthBlk) {
		_messageAuthBlk = messageAuthBlk;
	}

	public void setMessageDateTime(
			final java.util.Date messageDateTime) {
		_messageDateTime = messageDateTime;
	}

	public void setMessageId(
			final Long messageId) {
		_messageId = messageId;
	}

	public void setMessageTypeChoice(
			final MessageTypeChoice messageTypeChoice) {
		_messageTypeChoice = messageTypeChoice;
	}

	/**
	 * Static, so a message is read without an existing instance. The cast holds because the
	 * requested class is TmsMessage.
	 */
	public static TmsMessage unmarshal(
			final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (TmsMessage) org.exolab.castor.xml.Unmarshaller.unmarshal(TmsMessage.class, reader);
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
