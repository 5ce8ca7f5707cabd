/*
 * Root object of a server message: an id, a timestamp and up to three blocks (rating, general and
 * LDAP), turned to and from XML by Castor. The static unmarshal(Reader) parses a document into a
 * new instance, and marshal(Writer) writes the current instance out. Between these steps a caller
 * builds or reads the message through the getters and setters, which store references without
 * checks. validate() and isValid() run Castor's Validator over the object.
 */
package nz.co.k.tms.xml.server;

/**
 * Class TmsServerMessage: root element tmsServerMessage.
 */
public class TmsServerMessage extends java.lang.Object
		implements java.io.Serializable {

	/**
	 * A boxed Long, so an id that was never set stays null instead of reading as 0.
	 */
	private Long _serverMessageId;

	private java.util.Date _serverMessageDateTime;

	private ServerMessageRatingBlk _serverMessageRatingBlk;

	private ServerMessageGeneralBlk _serverMessageGeneralBlk;

	private ServerMessageLdapBlk _serverMessageLdapBlk;

	public TmsServerMessage() {
		super();
	}

	public java.util.Date getServerMessageDateTime() {
		return _serverMessageDateTime;
	}

	public ServerMessageGeneralBlk getServerMessageGeneralBlk() {
		return _serverMessageGeneralBlk;
	}

	public Long getServerMessageId() {
		return _serverMessageId;
	}

	public ServerMessageLdapBlk getServerMessageLdapBlk() {
		return _serverMessageLdapBlk;
	}

	public ServerMessageRatingBlk getServerMessageRatingBlk() {
		return _serverMessageRatingBlk;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void marshal(
			final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Castor's static Marshaller writes this object to the given Writer; the declared
		// exceptions report a failed write or an object that breaks Castor's rules.
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	public void setServerMessageDateTime(
			final java.util.Date serverMessageDateTime) {
		_serverMessageDateTime = serverMessageDateTime;
	}

	public void setServerMessageGeneralBlk(
			final ServerMessageGeneralBlk serverMessageGeneralBlk) {
		_serverMessageGeneralBlk = serverMessageGeneralBlk;
	}

	public void setServerMessageId(
			final Long serverMessageId) {
		_serverMessageId = serverMessageId;
	}

	public void setServerMessageLdapBlk(
			final ServerMessageLdapBlk serverMessageLdapBlk) {
		_serverMessageLdapBlk = serverMessageLdapBlk;
	}

	public void setServerMessageRatingBlk(
			final ServerMessageRatingBlk serverMessageRatingBlk) {
		_serverMessageRatingBlk = serverMessageRatingBlk;
	}

	public static TmsServerMessage unmarshal(
			final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Castor is asked for a TmsServerMessage, so the cast matches the class requested. Parse
		// failures surface as MarshalException and rule breaks as ValidationException.
		return (TmsServerMessage) org.exolab.castor.xml.Unmarshaller.unmarshal(TmsServerMessage.class, reader);
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
