package nz.co.k.tms.xml.server;

/**
 * Class NcbServiceAuth: element ncbServiceAuth of a server message, of the tms type ncbServiceAuthType.
 */
public class NcbServiceAuth extends nz.co.k.tms.xml.NcbServiceAuthType
		implements java.io.Serializable {

	public NcbServiceAuth() {
		super();
	}

}
