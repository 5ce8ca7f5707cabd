package nz.co.k.tms.utility;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Constants shared by the TMS components.
 */
public class TmsConst {

	/** NCB types, indexed by the NcbTypeType type id; 2 is the default. */
	public static final String[] NCB_TYPE = {"root", "reseller", "customer"};

	/** NCB address types, indexed by the NcbAddressTypeType type id. */
	public static final String[] NCB_ADDRESS_TYPE = {"billing", "delivery", "contact"};

	/** Response code descriptions, indexed by the TMS response code (0 = success). */
	public static final String[] CODE_DESCRIPTION = {
		"Success",
		"General error",
		"Authentication failed",
		"Invalid message",
		"Not found",
		"Declined",
		"Insufficient funds",
		"Card expired",
		"Service unavailable"};

	public static final TimeZone DEFAULT_TIME_ZONE = TimeZone.getTimeZone("Pacific/Auckland");
	public static final Locale DEFAULT_LOCALE = new Locale("en", "NZ");
}
