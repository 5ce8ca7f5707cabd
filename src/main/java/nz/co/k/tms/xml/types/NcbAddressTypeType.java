/*
 * Three fixed address kinds, billing (0), delivery (1) and contact (2), each one shared instance
 * that holds an int code and its XML text. A static Hashtable keyed by that text lets valueOf find
 * the instance.
 */
package nz.co.k.tms.xml.types;

import java.util.Hashtable;

/**
 * Enumeration NcbAddressTypeType: the type of an NCB address (type id = TmsConst.NCB_ADDRESS_TYPE index).
 */
public class NcbAddressTypeType implements java.io.Serializable {

	public static final int BILLING_TYPE = 0;

	public static final NcbAddressTypeType BILLING = new NcbAddressTypeType(BILLING_TYPE, "billing");

	public static final int DELIVERY_TYPE = 1;

	public static final NcbAddressTypeType DELIVERY = new NcbAddressTypeType(DELIVERY_TYPE, "delivery");

	public static final int CONTACT_TYPE = 2;

	public static final NcbAddressTypeType CONTACT = new NcbAddressTypeType(CONTACT_TYPE, "contact");

	private static java.util.Hashtable _memberTable = init();

	private final int type;

	private java.lang.String stringValue = null;

	private NcbAddressTypeType(final int type, final java.lang.String value) {
		super();
		this.type = type;
		this.stringValue = value;
	}

	/**
	 * Hashtable.elements() has no set order, so callers must not count on billing coming first.
	 */
	public static java.util.Enumeration enumerate() {
		return _memberTable.elements();
	}

	public int getType() {
		return this.type;
	}

	public static java.util.Hashtable init() {
		Hashtable members = new Hashtable();
		members.put("billing", BILLING);
		members.put("delivery", DELIVERY);
		members.put("contact", CONTACT);
		return members;
	}

	private java.lang.Object readResolve() {
		return valueOf(this.stringValue);
	}

	public java.lang.String toString() {
		return this.stringValue;
	}

	/**
	 * Lookup is exact and case-sensitive: "delivery" gives DELIVERY, while "Delivery" or null
	 * reaches the throw. A null argument skips the table, because Hashtable.get(null) would throw
	 * NullPointerException.
	 */
	public static NcbAddressTypeType valueOf(final java.lang.String string) {
		java.lang.Object obj = null;
		if (string != null) {
			obj = _memberTable.get(string);
		}
		if (obj == null) {
			String err = "" + string + " is not a valid NcbAddressTypeType";
			throw new IllegalArgumentException(err);
		}
		return (NcbAddressTypeType) obj;
	}

}
