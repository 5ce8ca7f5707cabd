/*
 * Three fixed NCB kinds, root (0), reseller (1) and customer (2). getType gives the int code to
 * compare with ROOT_TYPE and the others, and toString gives the XML text, which valueOf turns back
 * into the same constant.
 */
package nz.co.k.tms.xml.types;

import java.util.Hashtable;

/**
 * Enumeration NcbTypeType: the type of an NCB (type id = TmsConst.NCB_TYPE index).
 */
public class NcbTypeType implements java.io.Serializable {

	public static final int ROOT_TYPE = 0;

	public static final NcbTypeType ROOT = new NcbTypeType(ROOT_TYPE, "root");

	public static final int RESELLER_TYPE = 1;

	public static final NcbTypeType RESELLER = new NcbTypeType(RESELLER_TYPE, "reseller");

	public static final int CUSTOMER_TYPE = 2;

	public static final NcbTypeType CUSTOMER = new NcbTypeType(CUSTOMER_TYPE, "customer");

	private static java.util.Hashtable _memberTable = init();

	private final int type;

	private java.lang.String stringValue = null;

	private NcbTypeType(final int type, final java.lang.String value) {
		super();
		this.type = type;
		this.stringValue = value;
	}

	public static java.util.Enumeration enumerate() {
		return _memberTable.elements();
	}

	public int getType() {
		return this.type;
	}

	public static java.util.Hashtable init() {
		Hashtable members = new Hashtable();
		members.put("root", ROOT);
		members.put("reseller", RESELLER);
		members.put("customer", CUSTOMER);
		return members;
	}

	/**
	 * Java deserialization would otherwise create a new object. Swapping it for valueOf's constant
	 * keeps a deserialized root == ROOT, and text that is no longer a member throws
	 * IllegalArgumentException.
	 */
	private java.lang.Object readResolve() {
		return valueOf(this.stringValue);
	}

	public java.lang.String toString() {
		return this.stringValue;
	}

	public static NcbTypeType valueOf(final java.lang.String string) {
		java.lang.Object obj = null;
		if (string != null) {
			obj = _memberTable.get(string);
		}
		if (obj == null) {
			// The message is built with "" + string, so a null argument gives "null is not a valid
			// NcbTypeType" rather than a NullPointerException.
			String err = "" + string + " is not a valid NcbTypeType";
			throw new IllegalArgumentException(err);
		}
		return (NcbTypeType) obj;
	}

}
