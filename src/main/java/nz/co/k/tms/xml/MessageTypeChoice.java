/*
 * Holds the message's response block by reference, and it is null until set. validate hands the
 * object to Castor's Validator, and isValid turns a ValidationException into false while letting
 * other exceptions through.
 */
package nz.co.k.tms.xml;

/**
 * Class MessageTypeChoice: the choice of message blocks of a tmsMessage.
 */
public class MessageTypeChoice extends java.lang.Object
		implements java.io.Serializable {

	private MessageResponseBlk _messageResponseBlk;

	public MessageTypeChoice() {
		super();
	}

	public MessageResponseBlk getMessageResponseBlk() {
		return _messageResponseBlk;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setMessageResponseBlk(
			final MessageResponseBlk messageResponseBlk) {
		_messageResponseBlk = messageResponseBlk;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
