package nz.co.k.tms.xml;

/**
 * Class TmsNcbServiceAuth: root element tmsNcbServiceAuth of type ncbServiceAuthType.
 */
public class TmsNcbServiceAuth extends NcbServiceAuthType
		implements java.io.Serializable {

	/**
	 * Carries the ncbServiceAuthType fields and adds reading and writing as the tmsNcbServiceAuth
	 * root element.
	 */
	public TmsNcbServiceAuth() {
		super();
	}

	public void marshal(
			final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	public static TmsNcbServiceAuth unmarshal(
			final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (TmsNcbServiceAuth) org.exolab.castor.xml.Unmarshaller.unmarshal(TmsNcbServiceAuth.class, reader);
	}

}
