package nz.co.k.tms.xml;

/**
 * Class NcbService: element ncbService of type ncbServiceType.
 */
public class NcbService extends NcbServiceType
		implements java.io.Serializable {

	/**
	 * Adds nothing to NcbServiceType; the class stands for the ncbService element.
	 */
	public NcbService() {
		super();
	}

}
