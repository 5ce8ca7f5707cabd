package nz.co.k.tms.xml.server;

/**
 * Class Ncb: element ncb of a server message, of the tms type ncbType.
 */
public class Ncb extends nz.co.k.tms.xml.NcbType
		implements java.io.Serializable {

	public Ncb() {
		super();
	}

}
