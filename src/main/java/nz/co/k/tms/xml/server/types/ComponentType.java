/*
 * A closed set of three constants, mediation, rating and billing, each pairing an int code (0, 1,
 * 2) with its XML text. valueOf maps text back to the shared constant through a Hashtable keyed by
 * that text, and toString gives the text. readResolve sends deserialization through valueOf, so
 * each value stays one instance that == can rely on.
 */
package nz.co.k.tms.xml.server.types;

import java.util.Hashtable;

/**
 * Enumeration ComponentType: the TMS component a server message is about.
 */
public class ComponentType implements java.io.Serializable {

	public static final int MEDIATION_TYPE = 0;

	public static final ComponentType MEDIATION = new ComponentType(MEDIATION_TYPE, "mediation");

	public static final int RATING_TYPE = 1;

	public static final ComponentType RATING = new ComponentType(RATING_TYPE, "rating");

	public static final int BILLING_TYPE = 2;

	public static final ComponentType BILLING = new ComponentType(BILLING_TYPE, "billing");

	/**
	 * Must stay below the three constants. Static fields initialize in source order, so moving
	 * this line up would make init() put null, and Hashtable rejects a null value with
	 * NullPointerException.
	 */
	private static java.util.Hashtable _memberTable = init();

	private final int type;

	private java.lang.String stringValue = null;

	private ComponentType(final int type, final java.lang.String value) {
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
		members.put("mediation", MEDIATION);
		members.put("rating", RATING);
		members.put("billing", BILLING);
		return members;
	}

	private java.lang.Object readResolve() {
		return valueOf(this.stringValue);
	}

	public java.lang.String toString() {
		return this.stringValue;
	}

	public static ComponentType valueOf(final java.lang.String string) {
		java.lang.Object obj = null;
		if (string != null) {
			obj = _memberTable.get(string);
		}
		if (obj == null) {
			String err = "" + string + " is not a valid ComponentType";
			throw new IllegalArgumentException(err);
		}
		return (ComponentType) obj;
	}

}
