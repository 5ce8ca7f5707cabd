/*
 * Runs BillingReport, UsageReport and SettlementReport over the rows that insertRows loads before
 * each test, and checks the returned XML with assertHas and assertLacks, which look for
 * substrings. Each report takes its filters in the constructor and produces XML from
 * getReportXmlString. The assertThrows lambdas wrap both the construction and that call. The
 * fixture holds root Acme with a current order 210 (no end timestamp) and an ended order 211 from
 * 2020. It also holds Acme's child Bob with his own order, and a second root, Zed, with no orders
 * at all.
 */
package nz.co.k.tms.billing.report;

import static nz.co.k.tms.utility.XmlHelperTest.assertHas;
import static nz.co.k.tms.utility.XmlHelperTest.assertLacks;
import static org.junit.Assert.assertThrows;

import java.text.SimpleDateFormat;
import java.util.Date;

import nz.co.k.tms.TestData;
import nz.co.k.tms.exception.TmsBillingException;
import nz.co.k.tms.exception.TmsNoResultException;

import org.junit.Before;
import org.junit.Test;

/** Billing, usage and settlement reports built from rows in the stand-in container's H2 data source. */
public class BillingUsageSettlementReportTest {

	/**
	 * Runs before every test, so each test starts from these inserts, and TestData.execute calls
	 * inside a test add rows on top of them.
	 */
	@Before
	public void insertRows() throws Exception {
		// Expected costs trace to these rows: item 2100 is quantity 2 at 1.25, so its invoiceCost
		// is 2.50; Bob's item 2200 is 3 × 1.0 = 3.00; settlement 2100's 5.75 equals 2.50 + 3.5 for
		// order 210. Brands go in as 31 then 30, yet the reports are expected to show "Visa
		// Master".
		TestData.reset(
			"INSERT INTO ncb (ncb_id, parent_ncb_id, ncb_type_id, name, login_name, active) VALUES"
				+ " (21, NULL, 0, 'Acme', 'acme', TRUE), (22, 21, 2, 'Bob', 'bob', FALSE), (23, NULL, 1, 'Zed', 'zed', TRUE)",
			"INSERT INTO ncb_role VALUES (21, 'billing')",
			"INSERT INTO ncb_address (ncb_id, address_type_id, city) VALUES (21, 0, 'Auckland')",
			"INSERT INTO order_request VALUES (210, 21, NULL, DATE '2024-03-31', TIMESTAMP '2024-03-01 00:00:00', NULL),"
				+ " (211, 21, NULL, DATE '2020-01-31', TIMESTAMP '2020-01-01 00:00:00', TIMESTAMP '2020-01-31 00:00:00'),"
				+ " (220, 22, NULL, NULL, TIMESTAMP '2024-03-01 00:00:00', NULL)",
			"INSERT INTO order_request_item (order_request_item_id, order_request_id, item_id, quantity, cost, time_stamp,"
				+ " customer_on_charge_ref, delivery_tracking_ref) VALUES"
				+ " (2100, 210, 7, 2, 1.25, TIMESTAMP '2024-03-02 10:00:00', 'REF-A', 'TRK1'),"
				+ " (2101, 210, 8, 1, 3.5, TIMESTAMP '2024-03-20 10:00:00', 'REF-B', 'TRK2'),"
				+ " (2110, 211, 8, 4, 1.0, TIMESTAMP '2020-01-05 10:00:00', NULL, 'TRK3'),"
				+ " (2200, 220, 7, 3, 1.0, TIMESTAMP '2024-03-03 10:00:00', 'KID', 'TRK4')",
			"INSERT INTO settlement (settlement_id, order_request_id, amount, currency_code, time_stamp, receipt, signature, completion_ref)"
				+ " VALUES (2100, 210, 5.75, 'NZD', TIMESTAMP '2024-03-25 12:00:00', 'R1', 'S1', 'C1')",
			"INSERT INTO settlement_brand VALUES (2100, 31), (2100, 30)",
			"INSERT INTO brand VALUES (30, 'Visa'), (31, 'Master')",
			"INSERT INTO service VALUES ('SMS', 'Text messages'), ('WEB', 'Web pages')",
			"INSERT INTO item VALUES (7, 'SMS', 'TXT', 'Text', 0.5, TRUE), (8, 'WEB', 'PAGE', 'Page', 1.0, TRUE)");
	}

	@Test
	public void billingReportByIdOrLoginWithOrWithoutChildren() throws Exception {
		// The arguments are id, login name, on-charge ref, service code, invoice date, start, end
		// and include-children, as the billing helper below passes them; only the id is set here.
		String xml = new BillingReport(21, null, null, null, null, null, null, false).getReportXmlString();
		assertHas(xml, "<name>Acme</name>", "<loginName>acme</loginName>", "<ncbType>root</ncbType>", "<active>true</active>",
			"description=\"billing\"", "<city>Auckland</city>", "<addressType>billing</addressType>",
			"<invoiceDate>2024-03-31T00:00:00", "<code>TXT</code>", "<serviceName>Text messages</serviceName>", "<quantity>2</quantity>",
			"<ratingCost>1.25</ratingCost>", "<invoiceCost>2.50</invoiceCost>", "<customerOnChargeRef>REF-A</customerOnChargeRef>",
			"<amount>5.75</amount>", "<currencyCode>NZD</currencyCode>", "<receipt>R1</receipt>", "<brandName>Visa Master</brandName>");
		// Bob is Acme's child and order 211 has an end timestamp, so with children off neither may
		// appear.
		assertLacks(xml, "Bob", "2020-01-31"); // no children; only the current order
		// Looking up by login name with children on nests Bob as a childNcb; his type 2 renders as
		// customer and his 3 × 1.0 item as 3.00.
		assertHas(new BillingReport(null, "acme", null, null, null, null, null, true).getReportXmlString(),
			"<name>Acme</name>", "<childNcb", "<name>Bob</name>", "<ncbType>customer</ncbType>", "<active>false</active>", "<invoiceCost>3.00</invoiceCost>");
	}

	@Test
	public void billingReportFilters() throws Exception {
		// 2024-03-31 is order 210's invoice date, so both its items stay; 2020-01-31 matches only
		// the ended order 211, which this report omits, so no order element is left.
		assertHas(billing(null, null, day("2024-03-31"), null, null), "<code>TXT</code>", "<code>PAGE</code>");
		assertLacks(billing(null, null, day("2020-01-31"), null, null), "<order>");
		// With start 2024-03-10 and end 2024-03-31, item 2101 at 03-20 is kept and item 2100 at
		// 03-02 is dropped.
		assertItems(billing(null, null, null, day("2024-03-10"), day("2024-03-31")), "PAGE", "TXT");
		// "web" in lower case still selects the WEB item PAGE, so the service-code match ignores
		// case.
		assertItems(billing(null, "web", null, null, null), "PAGE", "TXT");
		// "ref-a" picks REF-A on item 2100 only, again ignoring case.
		assertItems(billing("ref-a", null, null, null, null), "TXT", "PAGE");
	}

	@Test
	public void billingReportErrors() throws Exception {
		// With neither id nor login name but children on, the billing report raises a billing
		// error; an id with no ncb row raises no-result instead.
		assertThrows(TmsBillingException.class, () -> new BillingReport(null, null, null, null, null, null, null, true).getReportXmlString());
		assertThrows(TmsNoResultException.class, () -> new BillingReport(99, null, null, null, null, null, null, false).getReportXmlString());
	}

	@Test
	public void usageReportOneNcbOrAllRootsWithChildren() throws Exception {
		// Unlike the billing report, the usage report keeps ended order 211, whose single item is
		// 4 × 1.0 = 4.00.
		String acme = new UsageReport(21, null, null, null, null, null, null, false).getReportXmlString();
		assertHas(acme, "<name>Acme</name>", "<invoiceDate>2024-03-31T00:00:00", "<invoiceDate>2020-01-31T00:00:00",
			"<endDate>2020-01-31T00:00:00", "<quantity>4</quantity>", "<invoiceCost>4.00</invoiceCost>", "<brandName>Visa Master</brandName>",
			"description=\"billing\"");
		assertLacks(acme, "Bob");
		String bob = new UsageReport(null, "bob", null, null, null, null, null, false).getReportXmlString();
		assertHas(bob, "<name>Bob</name>", "<loginName>bob</loginName>", "<invoiceCost>3.00</invoiceCost>");
		assertLacks(bob, "Acme");
		// With neither id nor login name, the report lists roots that have orders and nests their
		// children, even though include-children is false.
		String all = new UsageReport(null, null, null, null, null, null, null, false).getReportXmlString();
		assertHas(all, "<ncb ", "<name>Acme</name>", "<childNcb", "<name>Bob</name>", "<customerOnChargeRef>KID</customerOnChargeRef>");
		assertLacks(all, "Zed"); // a root without orders is left out
		// Zed has no orders, so asking for id 23 directly yields no result.
		assertThrows(TmsNoResultException.class, () -> new UsageReport(23, null, null, null, null, null, null, false).getReportXmlString());
	}

	@Test
	public void usageReportKeepsAParentWithoutOrdersWhoseChildHasOrders() throws Exception {
		// Ann has no orders of her own but her child Kit does.
		TestData.execute("INSERT INTO ncb (ncb_id, parent_ncb_id, ncb_type_id, name, login_name) VALUES (24, NULL, 0, 'Ann', 'ann'), (25, 24, 2, 'Kit', 'kit')",
			"INSERT INTO order_request VALUES (250, 25, NULL, NULL, TIMESTAMP '2024-03-01 00:00:00', NULL)",
			"INSERT INTO order_request_item (order_request_item_id, order_request_id, item_id, quantity, cost, time_stamp, customer_on_charge_ref)"
				+ " VALUES (2500, 250, 7, 1, 1.0, TIMESTAMP '2024-03-04 10:00:00', 'KIT')");
		// Ann is kept both when she is asked for by id with children on and in the all-roots
		// listing.
		assertHas(new UsageReport(24, null, null, null, null, null, null, true).getReportXmlString(),
			"<name>Ann</name>", "<childNcb", "<name>Kit</name>", "<customerOnChargeRef>KIT</customerOnChargeRef>");
		assertHas(new UsageReport(null, null, null, null, null, null, null, false).getReportXmlString(), "<name>Ann</name>", "<name>Kit</name>");
	}

	@Test
	public void settlementReportOfTheCurrentOrderWithBrandNames() throws Exception {
		// SettlementReport takes seven arguments; its settlement renders as attributes, with the
		// transaction time taken from the settlement row's timestamp.
		String xml = new SettlementReport(21, null, null, null, null, null, true).getReportXmlString();
		assertHas(xml, "<tmsSettlementReport", "<name>Acme</name>", "description=\"billing\"",
			"<settlement amount=\"5.75\" brandName=\"Visa Master\" currencyCode=\"NZD\" transactionDateTime=\"2024-03-25T12:00:00",
			"receipt=\"R1\" signature=\"S1\" completionRef=\"C1\"/>", "<deliveryTrackingRef>TRK1</deliveryTrackingRef>",
			"<childNcb", "<name>Bob</name>", "<active>false</active>");
		assertLacks(xml, "2020-01-31");
	}

	@Test
	public void settlementReportFilters() throws Exception {
		// "ACM" is a differently cased prefix of Acme, so the name filter matches part of the
		// name; Bob stays out because children are off.
		String byName = new SettlementReport(null, "ACM", null, null, null, null, false).getReportXmlString();
		assertHas(byName, "<name>Acme</name>", "brandName=\"Visa Master\"");
		assertLacks(byName, "Bob", "Zed");
		// This extra TXT item has a null tracking ref, so the next filter must not match it.
		TestData.execute("INSERT INTO order_request_item (order_request_item_id, order_request_id, item_id, quantity, cost, time_stamp)"
			+ " VALUES (2102, 210, 7, 1, 1.0, TIMESTAMP '2024-03-05 10:00:00')"); // no tracking ref
		// "trk2" keeps item 2101 (PAGE) and drops both TXT items.
		assertItems(new SettlementReport(21, null, "trk2", null, null, null, false).getReportXmlString(), "PAGE", "TXT");
		// The fifth argument is a start date: item 2101 at 03-20 stays, and TXT items 2100 (03-02)
		// and 2102 (03-05) go.
		assertItems(new SettlementReport(21, null, null, null, day("2024-03-10"), null, false).getReportXmlString(), "PAGE", "TXT");
		// A date of 2020-01-31 in the fourth position leaves no order at all.
		assertLacks(new SettlementReport(21, null, null, day("2020-01-31"), null, null, false).getReportXmlString(), "<order>");
		// Id 21 together with name "Zed" matches nothing, because both filters apply at once.
		assertThrows(TmsNoResultException.class, () -> new SettlementReport(21, "Zed", null, null, null, null, false).getReportXmlString());
	}

	/**
	 * Fixes id 21 with children off, so each case varies only the filters.
	 */
	private static String billing(String onChargeRef, String serviceCode, Date invoiceDate, Date start, Date end) throws Exception {
		return new BillingReport(21, null, onChargeRef, serviceCode, invoiceDate, start, end, false).getReportXmlString();
	}

	private static Date day(String day) throws Exception {
		// Parses to midnight in the default time zone, matching the date-only values in the rows.
		return new SimpleDateFormat("yyyy-MM-dd").parse(day);
	}

	/**
	 * Wraps each code in its element tags, so "TXT" cannot match text elsewhere in the XML.
	 */
	private static void assertItems(String xml, String kept, String dropped) {
		assertHas(xml, "<code>" + kept + "</code>");
		assertLacks(xml, "<code>" + dropped + "</code>");
	}
}
