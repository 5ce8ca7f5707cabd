package nz.co.k.tms.xml;

/**
 * Class Ncb: element ncb of type ncbType.
 */
public class Ncb extends NcbType
		implements java.io.Serializable {

	public Ncb() {
		super();
	}

}
