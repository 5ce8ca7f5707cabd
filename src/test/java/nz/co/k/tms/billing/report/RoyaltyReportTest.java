/*
 * Checks RoyaltyReport, which selects order items by service code, item code, a service-request
 * substring and a date range, and reports each item with its service, costs and request details.
 * Items 7 and 9 share code TXT under different services, so the two code filters select different
 * sets. Item 6 exists but has no order items. Missing filters raise TmsBillingException and empty
 * results raise TmsNoResultException.
 */
package nz.co.k.tms.billing.report;

import static nz.co.k.tms.utility.XmlHelperTest.assertLacks;
import static nz.co.k.tms.utility.XmlHelperTest.assertHas;
import static org.junit.Assert.assertThrows;

import java.text.SimpleDateFormat;

import nz.co.k.tms.TestData;
import nz.co.k.tms.exception.TmsBillingException;
import nz.co.k.tms.exception.TmsNoResultException;

import org.junit.Before;
import org.junit.Test;

/** RoyaltyReport through EjbHelper, the stand-in container and the beans, on rows in H2. */
public class RoyaltyReportTest {

	@Before
	public void insertRows() throws Exception {
		TestData.reset(
			"INSERT INTO service VALUES ('SMS', 'Text messages'), ('WEB', 'Web pages')",
			"INSERT INTO item VALUES (7, 'SMS', 'TXT', 'Text', 0.5, TRUE), (8, 'SMS', 'MMS', 'Picture', 0.5, TRUE),"
				+ " (9, 'WEB', 'TXT', 'Page text', 0.5, FALSE), (6, 'SMS', 'VID', 'Video', 0.5, TRUE)",
			"INSERT INTO order_request_item (order_request_item_id, order_request_id, item_id, quantity, cost, time_stamp,"
				+ " service_request, service_response, voucher_presented) VALUES"
				+ " (1, 100, 7, 2, 1.25, TIMESTAMP '2024-03-01 10:00:00', 'weather auckland', 'sunny', TRUE),"
				+ " (2, 100, 8, 1, 3.0, TIMESTAMP '2024-03-05 10:00:00', 'cat picture', NULL, NULL),"
				+ " (3, 101, 9, 1, 0.75, TIMESTAMP '2024-03-09 10:00:00', 'weather wellington', 'rain', FALSE)");
	}

	@Test
	public void itemsByServiceCodeByItemCodeOrBoth() throws Exception {
		// Service code SMS covers items 7 (Text) and 8 (Picture); item 9, Page text, is under WEB.
		String xml = new RoyaltyReport("SMS", null, null, null, null).getReportXmlString();
		assertHas(xml, "<name>Text</name>", "<code>TXT</code>", "<serviceCode>SMS</serviceCode>", "<serviceName>Text messages</serviceName>",
			"<quantity>2</quantity>", "<ratingCost>1.25</ratingCost>", "<invoiceCost>2.50</invoiceCost>", "<transactionDateTime>2024-03-01T10:00:00",
			"<serviceRequest>weather auckland</serviceRequest>", "<serviceResponse>sunny</serviceResponse>",
			"<voucherPresented>true</voucherPresented>", "<name>Picture</name>", "<invoiceCost>3.00</invoiceCost>");
		assertLacks(xml, "Page text");
		// Item code TXT alone spans both services, bringing in Page text with the WEB service name
		// and 1 × 0.75.
		xml = new RoyaltyReport(null, "TXT", null, null, null).getReportXmlString();
		assertHas(xml, "<name>Text</name>", "<name>Page text</name>", "<serviceName>Web pages</serviceName>", "<invoiceCost>0.75</invoiceCost>");
		assertLacks(xml, "Picture");
		// Both codes together narrow the result to item 7.
		xml = new RoyaltyReport("SMS", "TXT", null, null, null).getReportXmlString();
		assertHas(xml, "<name>Text</name>");
		assertLacks(xml, "Page text", "Picture");
	}

	@Test
	public void dateRangeAndServiceRequestFilters() throws Exception {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		// Start 2024-03-02 drops Text at 03-01 and keeps Picture at 03-05.
		String xml = new RoyaltyReport("SMS", null, null, day.parse("2024-03-02"), day.parse("2024-03-31")).getReportXmlString();
		assertHas(xml, "<name>Picture</name>");
		assertLacks(xml, "<name>Text</name>");
		// "WEATHER" matches both weather requests regardless of case, and the 03-08 end drops
		// Wellington at 03-09.
		xml = new RoyaltyReport(null, "TXT", "WEATHER", null, day.parse("2024-03-08")).getReportXmlString();
		assertHas(xml, "<serviceRequest>weather auckland</serviceRequest>");
		assertLacks(xml, "wellington");
		xml = new RoyaltyReport(null, null, "weather", null, null).getReportXmlString();
		assertHas(xml, "weather auckland", "weather wellington");
		assertLacks(xml, "cat picture");
	}

	@Test
	public void noFilterIsAnErrorAndNothingFoundIsNoResult() throws Exception {
		// Only a start date is given, with no code or request text, and the report still treats
		// this as no filter.
		assertThrows(TmsBillingException.class, () -> new RoyaltyReport(null, null, null, new java.util.Date(0), null).getReportXmlString());
		// The cases are an item code that does not exist, VID which has no order items, and
		// request text that matches nothing.
		RoyaltyReport[] reports = {new RoyaltyReport("SMS", "NONE", null, null, null), new RoyaltyReport("SMS", "VID", null, null, null),
			new RoyaltyReport("SMS", null, "nothing", null, null)};
		for (int i = 0; i < reports.length; i++) {
			assertThrows("case " + i, TmsNoResultException.class, reports[i]::getReportXmlString);
		}
	}
}
