package nz.co.k.tms.xml;

/**
 * Class Attrib: element attrib of an ncbService.
 */
public class Attrib extends java.lang.Object
		implements java.io.Serializable {

	public Attrib() {
		super();
	}

}
