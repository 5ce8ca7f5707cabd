/*
 * Runs FraudReport over three ncbs, two accounts holding stored card numbers, and order items
 * inside or outside a date window, then checks which ncbs and items appear in the XML. The
 * constructor takes id, name, card-number fragment, start and end. Any combination that finds
 * nothing throws TmsNoResultException.
 */
package nz.co.k.tms.billing.report;

import static nz.co.k.tms.utility.XmlHelperTest.assertHas;
import static nz.co.k.tms.utility.XmlHelperTest.assertLacks;
import static org.junit.Assert.assertThrows;

import java.text.SimpleDateFormat;

import nz.co.k.tms.TestData;
import nz.co.k.tms.exception.TmsNoResultException;

import org.junit.Before;
import org.junit.Test;

/** FraudReport through EjbHelper, the stand-in container and the beans, on rows in H2. */
public class FraudReportTest {

	@Before
	public void insertRows() throws Exception {
		// Alice's item 1000 (3 × 1.5 = 4.50, March) lies inside the window used below and item
		// 1001 (May) does not. Carol shares the last name Smith but has no order.
		TestData.reset(
			"INSERT INTO ncb (ncb_id, ncb_type_id, name_prefix, name, name_last, login_name) VALUES"
				+ " (1, 2, 'Ms', 'Alice', 'Smith', 'alice'), (2, 1, NULL, 'Bob', 'Jones', 'bob'), (3, 2, NULL, 'Carol', 'Smith', 'carol')",
			"INSERT INTO ncb_role VALUES (1, 'buyer')",
			"INSERT INTO ncb_address (ncb_id, address_type_id, city) VALUES (1, 0, 'Auckland')",
			// card numbers as the account store holds them (AES under SecurityHelper's key, Base64):
			// 4111111111111111 and 5500000000000004
			"INSERT INTO account VALUES (10, 1, '3EZ0Ig5GCNkQEEZwUAt2q3DN0SZat8XEATtEszmS9No='),"
				+ " (20, 2, 'CUWHqMd0ldaiJWxfc+ptw3DN0SZat8XEATtEszmS9No=')",
			"INSERT INTO order_request VALUES (100, 1, 10, NULL, TIMESTAMP '2024-01-01 00:00:00', NULL),"
				+ " (200, 2, 20, NULL, TIMESTAMP '2024-01-01 00:00:00', NULL)",
			"INSERT INTO service VALUES ('SMS', 'Text messages')",
			"INSERT INTO item VALUES (7, 'SMS', 'TXT', 'Text', 0.5, TRUE)",
			"INSERT INTO order_request_item (order_request_item_id, order_request_id, item_id, quantity, cost, time_stamp, service_request)"
				+ " VALUES (1000, 100, 7, 3, 1.5, TIMESTAMP '2024-03-01 10:00:00', 'weather'),"
				+ " (1001, 100, 7, 1, 2.0, TIMESTAMP '2024-05-01 10:00:00', 'news'), (2000, 200, 7, 1, 1.0, TIMESTAMP '2024-03-02 10:00:00', 'bob')",
			"INSERT INTO settlement (settlement_id, order_request_id, amount, currency_code) VALUES (500, 100, 6.5, 'NZD')",
			"INSERT INTO settlement_brand VALUES (500, 30)",
			"INSERT INTO brand VALUES (30, 'Visa')");
	}

	@Test
	public void allNcbsFilteredByNameKeepThoseWithACurrentOrderAndItemsInThePeriod() throws Exception {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		// "SMITH" matches name_last Smith regardless of case; Carol is left out for having no
		// order, and "news" falls after the 2024-04-01 end.
		String xml = new FraudReport(null, "SMITH", null, day.parse("2024-02-01"), day.parse("2024-04-01")).getReportXmlString();
		assertHas(xml, "<namePrefix>Ms</namePrefix>", "<name>Alice</name>", "<nameLast>Smith</nameLast>", "<ncbType>customer</ncbType>",
			"description=\"buyer\"", "<addressType>billing</addressType>", "<city>Auckland</city>",
			"<serviceName>Text messages</serviceName>", "<quantity>3</quantity>", "<ratingCost>1.50</ratingCost>",
			"<invoiceCost>4.50</invoiceCost>", "<transactionDateTime>2024-03-01T10:00:00", "<serviceRequest>weather</serviceRequest>",
			"<amount>6.50</amount>", "<brandName>Visa</brandName>", "<currencyCode>NZD</currencyCode>");
		assertLacks(xml, "Bob", "Carol", "news");
	}

	@Test
	public void oneNcbById() throws Exception {
		// Ncb type 1 renders as reseller; Bob's only item is 1 × 1.0.
		String xml = new FraudReport(new Integer(2), null, null, null, null).getReportXmlString();
		assertHas(xml, "<name>Bob</name>", "<ncbType>reseller</ncbType>", "<loginName>bob</loginName>", "<invoiceCost>1.00</invoiceCost>");
		assertLacks(xml, "Alice");
	}

	@Test
	public void creditCardFilterMatchesTheDecryptedCardNumber() throws Exception {
		// "1111" occurs only in Alice's card number and "0004" only in Bob's, so the filter works
		// on the decrypted numbers rather than the stored strings.
		String xml = new FraudReport(null, null, "1111", null, null).getReportXmlString();
		assertHas(xml, "<name>Alice</name>");
		assertLacks(xml, "Bob");
		assertHas(new FraudReport(null, null, "0004", null, null).getReportXmlString(), "<name>Bob</name>");
	}

	@Test
	public void nothingFoundIsNoResult() throws Exception {
		// The cases are an unknown name, an unknown id, id 2 with a name it does not have (the
		// filters combine), and digits that neither card holds.
		FraudReport[] reports = {new FraudReport(null, "nobody", null, null, null), new FraudReport(new Integer(99), null, null, null, null),
			new FraudReport(new Integer(2), "smith", null, null, null), new FraudReport(null, null, "9999", null, null)};
		for (int i = 0; i < reports.length; i++) {
			assertThrows("case " + i, TmsNoResultException.class, reports[i]::getReportXmlString);
		}
	}
}
