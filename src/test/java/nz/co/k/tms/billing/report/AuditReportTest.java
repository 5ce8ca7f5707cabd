/*
 * Tests the XML that AuditReport produces from rows set up per test. Each test fills one section
 * (ncbs without an account, ncbs without a billing address, partly settled orders, or non-rated
 * items) and checks that the other sections are absent. Rows go in through TestData, and assertHas
 * and assertLacks search the XML string for fragments. A database with nothing to audit is
 * expected to give TmsNoResultException rather than an empty report.
 */
package nz.co.k.tms.billing.report;

import static nz.co.k.tms.utility.XmlHelperTest.assertLacks;
import static nz.co.k.tms.utility.XmlHelperTest.assertHas;
import static org.junit.Assert.assertEquals;

import nz.co.k.tms.TestData;
import nz.co.k.tms.exception.TmsNoResultException;

import org.junit.Test;

/** AuditReport through EjbHelper, the stand-in container and the beans, on rows in H2; each test fills one section. */
public class AuditReportTest {

	/**
	 * Holds three statements joined by "; " that tests split back apart. Item 7 is listed in
	 * rating_item, so it never shows as non-rated.
	 */
	private static final String RATED_ITEM = "INSERT INTO service VALUES ('SMS', 'Text messages');"
		+ " INSERT INTO item VALUES (7, 'SMS', 'TXT', 'Text', 0.5, TRUE); INSERT INTO rating_item VALUES (7, 1)";

	@Test
	public void ncbWithoutAccount() throws Exception {
		// Ncb 21 has no account and its one address is type 0, so it qualifies only for the
		// no-account section, with its type and address type written as words.
		TestData.reset("INSERT INTO ncb (ncb_id, name, login_name) VALUES (21, 'Nora', 'nora')", "INSERT INTO ncb_role VALUES (21, 'admin')",
			"INSERT INTO ncb_address (ncb_id, address_type_id, city) VALUES (21, 0, 'Napier')");
		String xml = new AuditReport().getReportXmlString();
		assertHas(xml, "<ncbNoAccount", "<name>Nora</name>", "<loginName>nora</loginName>", "<ncbType>customer</ncbType>",
			"<description>admin</description>", "<addressType>billing</addressType>", "<city>Napier</city>");
		assertLacks(xml, "<ncbNoBillingAddress", "<partialSettledOrder", "<nonRatedItem");
	}

	@Test
	public void ncbWithoutBillingAddressListsEachOtherAddressOnce() throws Exception {
		TestData.reset("INSERT INTO ncb (ncb_id, ncb_type_id, name, login_name) VALUES (22, 1, 'Bill', 'bill')",
			"INSERT INTO account VALUES (20, 22, NULL)",
			"INSERT INTO ncb_address (ncb_id, address_type_id, city) VALUES (22, 1, 'Dunedin'), (22, 2, 'Nelson')");
		String xml = new AuditReport().getReportXmlString();
		assertHas(xml, "<ncbNoBillingAddress", "<name>Bill</name>", "<ncbType>reseller</ncbType>", "<addressType>delivery</addressType>",
			"<addressType>contact</addressType>");
		assertLacks(xml, "<ncbNoAccount", "<partialSettledOrder", "<nonRatedItem");
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts
		// occurrences; each city must appear once even though the ncb has two addresses.
		assertEquals(1, xml.split("<city>Dunedin</city>", -1).length - 1);
		assertEquals(1, xml.split("<city>Nelson</city>", -1).length - 1);
	}

	@Test
	public void partlySettledOrderWithItsItemsSettlementsAndNcb() throws Exception {
		TestData.reset(RATED_ITEM.split("; "));
		// reset already inserted the rated item; execute adds the rest without clearing the tables
		// again.
		TestData.execute("INSERT INTO ncb (ncb_id, name, login_name) VALUES (23, 'Pat', 'pat')", "INSERT INTO account VALUES (30, 23, NULL)",
			"INSERT INTO ncb_address (ncb_id, address_type_id, city) VALUES (23, 0, 'Hastings')",
			"INSERT INTO order_request VALUES (300, 23, 30, DATE '2024-03-31', TIMESTAMP '2024-03-01 00:00:00', NULL),"
				+ " (301, 23, 30, NULL, TIMESTAMP '2024-04-01 00:00:00', NULL)",
			"INSERT INTO order_request_item (order_request_item_id, order_request_id, item_id, quantity, cost, time_stamp, delivery_method)"
				+ " VALUES (1, 300, 7, 2, 5.0, TIMESTAMP '2024-03-02 09:30:00', 'email'), (2, 301, 7, 1, 7.0, TIMESTAMP '2024-04-02 09:30:00', 'post')",
			"INSERT INTO settlement (settlement_id, order_request_id, amount, currency_code, receipt) VALUES"
				+ " (600, 300, 4.0, 'NZD', 'R600'), (601, 301, 7.0, 'NZD', 'R601')",
			"INSERT INTO settlement_brand VALUES (600, 31)", "INSERT INTO brand VALUES (31, 'Mastercard')");
		// Order 300 costs 2 × 5.0 = 10.00 with 4.0 settled, so it is partial. Order 301 costs 1 ×
		// 7.0 and is settled 7.0, so its receipt R601 and delivery method post must be missing.
		String xml = new AuditReport().getReportXmlString();
		assertHas(xml, "<partialSettledOrder", "<invoiceDate>2024-03-31", "<startDate>2024-03-01T00:00:00",
			"<transactionDateTime>2024-03-02T09:30:00", "<deliveryMethod>email</deliveryMethod>", "<invoiceCost>10.00</invoiceCost>",
			"<serviceName>Text messages</serviceName>", "<amount>4.00</amount>", "<brandName>Mastercard</brandName>", "<receipt>R600</receipt>",
			"<name>Pat</name>", "<city>Hastings</city>");
		assertLacks(xml, "R601", "post", "<ncbNoAccount", "<ncbNoBillingAddress", "<nonRatedItem");
	}

	@Test
	public void moneyIsComparedExactly() throws Exception {
		TestData.reset(RATED_ITEM.split("; "));
		// Both orders cost 3 × 0.10 = 0.30, with order 400 settled 0.30 and order 401 settled
		// 0.20. As doubles 3 × 0.10 is 0.30000000000000004, so only an exact decimal comparison
		// keeps order 400 out.
		TestData.execute("INSERT INTO ncb (ncb_id, name, login_name) VALUES (24, 'Dee', 'dee')", "INSERT INTO account VALUES (40, 24, NULL)",
			"INSERT INTO ncb_address (ncb_id, address_type_id, city) VALUES (24, 0, 'Taupo')",
			"INSERT INTO order_request VALUES (400, 24, 40, NULL, NULL, NULL), (401, 24, 40, NULL, NULL, NULL)",
			"INSERT INTO order_request_item (order_request_item_id, order_request_id, item_id, quantity, cost, time_stamp)"
				+ " VALUES (3, 400, 7, 3, 0.10, TIMESTAMP '2024-05-02 09:30:00'), (4, 401, 7, 3, 0.10, TIMESTAMP '2024-05-03 09:30:00')",
			"INSERT INTO settlement (settlement_id, order_request_id, amount, receipt) VALUES (700, 400, 0.30, 'R700'), (701, 401, 0.20, 'R701')");
		String xml = new AuditReport().getReportXmlString();
		assertHas(xml, "<partialSettledOrder", "<receipt>R701</receipt>");
		assertLacks(xml, "R700");
	}

	@Test
	public void nonRatedItems() throws Exception {
		TestData.reset(RATED_ITEM.split("; "));
		// Item 8 is active and not in rating_item, so it is the only non-rated item; its 1.2
		// charge is expected printed as 1.20.
		TestData.execute("INSERT INTO item VALUES (8, 'SMS', 'MMS', 'Picture', 1.2, TRUE)");
		String xml = new AuditReport().getReportXmlString();
		assertHas(xml, "<nonRatedItem", "<name>Picture</name>", "<code>MMS</code>", "<serviceCode>SMS</serviceCode>",
			"<serviceName>Text messages</serviceName>", "<itemProviderCost>1.20</itemProviderCost>");
		assertLacks(xml, "TXT", "<ncbNoAccount", "<partialSettledOrder");
	}

	@Test(expected = TmsNoResultException.class)
	public void nothingToAuditIsNoResult() throws Exception {
		// Only the rated item exists: there are no ncbs, no orders and no non-rated item, so every
		// section is empty.
		TestData.reset(RATED_ITEM.split("; "));
		new AuditReport().getReportXmlString();
	}
}
