/*
 * Sends each BuyLine request type over a socket to a BuyLineServer started once for the class on
 * the configured port, then checks that responses echo the ops id and sequence number. To make the
 * server unreachable or disabled, tests swap BuyLineMessageSender's static tmsProperties field, by
 * reflection, for freshly loaded settings they then edit. After each test the field is set back to
 * null. Purchases that fail, and voids handed to the handler, become files in the void queue.
 * queued finds those files by exact content, and removeQueued deletes them so the counts in later
 * tests stay exact.
 */
package nz.co.k.tms.billing.settlement.buyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import nz.co.k.tms.billing.BillingEngine;
import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.exception.TmsParseException;
import nz.co.k.tms.utility.EjbHelper;
import nz.co.k.tms.utility.FileQueue;
import nz.co.k.tms.utility.LogHelper;
import nz.co.k.tms.utility.TmsPropertyHelper;

import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.buyline.BuyLineServer;

/** BuyLine requests through BuyLineMessageSender to the stand-in BuyLine server on the configured port. */
public class BuyLineSettlementTest {

	/**
	 * OPS is the ops id sent in every request and expected back in every response.
	 */
	private static final Integer OPS = Integer.valueOf(12345678);
	private static final Long CARD = Long.valueOf(6009199900000017L);
	private static final Integer EXPIRY = Integer.valueOf(2912);
	/**
	 * 554 and, below, 36 are the ISO 4217 numeric codes for NZD and AUD.
	 */
	private static final Integer NZD = Integer.valueOf(554);

	private static TmsPropertyHelper settings;
	private static BuyLineServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// The class keeps its own settings for the server port, ops password and queue base,
		// separate from the sender's field, which tests alter.
		settings = new TmsPropertyHelper();
		settings.load();
		server = new BuyLineServer(settings.BuyLineServerPort);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	/** The sender's own settings, loaded afresh for a test to change. */
	private static TmsPropertyHelper senderSettings() throws Exception {
		TmsPropertyHelper senderSettings = new TmsPropertyHelper();
		senderSettings.load();
		// The field is static, so set takes null as the target.
		senderField().set(null, senderSettings);
		return senderSettings;
	}

	private static Field senderField() throws Exception {
		Field field = BuyLineMessageSender.class.getDeclaredField("tmsProperties");
		field.setAccessible(true);
		return field;
	}

	@After
	public void reloadSenderSettings() throws Exception {
		senderField().set(null, null);
	}

	private static int closedPort() throws Exception {
		// Port 0 lets the system pick a free port; closing it at once leaves a local port that
		// refuses connections, which the "Connection refused" log check relies on.
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}

	/** Names of the void queue's files holding exactly this message. */
	private static List<String> queued(String message) throws Exception {
		FileQueue queue = new FileQueue(settings.BuyLineVoidQueueBase);
		List<String> names = new ArrayList<String>();
		String[] fileNames = queue.getAllFileNames();
		// getAllFileNames may give null, so the loop checks for it before use.
		for (int i = 0; fileNames != null && i < fileNames.length; i++) {
			if (message.equals(queue.getByName(fileNames[i]))) {
				names.add(fileNames[i]);
			}
		}
		return names;
	}

	private static void removeQueued(String message) throws Exception {
		for (String name : queued(message)) {
			new FileQueue(settings.BuyLineVoidQueueBase).removeByName(name);
		}
	}

	@Test
	public void purchaseIsApprovedAndFailedPurchaseQueuesItsVoid() throws Exception {
		// This constructor generates the sequence number, which the response must echo.
		BuyLinePurchaseRequest purchase = new BuyLinePurchaseRequest(OPS, Integer.valueOf(1234), CARD, EXPIRY, NZD);
		BuyLinePurchaseResponse response = purchase.sendMessage();
		assertEquals("OK", response.getResponseCode());
		assertEquals(OPS, response.getOpsId());
		assertEquals(purchase.getSequneceNumber(), response.getSequneceNumber());

		senderSettings().BuyLineServerPort = closedPort();
		BuyLinePurchaseRequest failed = new BuyLinePurchaseRequest(OPS, Integer.valueOf(1235), CARD, EXPIRY, NZD);
		// The expected void is built from the failed purchase's sequence number, amount, card and
		// currency, so its toString must equal the queued file's content exactly.
		String expectedVoid = new BuyLineVoidRequest(OPS, failed.getSequneceNumber(), settings.BuyLineServerOpsPass,
			Integer.valueOf(1235), CARD, NZD).toString();
		try {
			assertThrows(TmsGeneralException.class, failed::sendMessage);
			assertEquals(1, queued(expectedVoid).size());
		} finally {
			removeQueued(expectedVoid);
		}
	}

	@Test
	public void refundAuthorisationAndCompletionAreApproved() throws Exception {
		BuyLineRefundRequest refund = new BuyLineRefundRequest(OPS, "CHANGEM2", Integer.valueOf(500), CARD, EXPIRY, NZD);
		BuyLineRefundResponse refundResponse = refund.sendMessage();
		assertEquals("OK", refundResponse.getResponseCode());
		assertEquals(refund.getSequneceNumber(), refundResponse.getSequneceNumber());

		BuyLineAuthorizationRequest authorisation = new BuyLineAuthorizationRequest(OPS, Integer.valueOf(800), CARD, EXPIRY, NZD);
		BuyLineAuthorizationResponse authorisationResponse = authorisation.sendMessage();
		assertEquals("OK", authorisationResponse.getResponseCode());
		assertEquals(authorisation.getSequneceNumber(), authorisationResponse.getSequneceNumber());

		// A completion reuses the authorisation's sequence number and amount, and the response
		// echoes that number.
		BuyLineCompletionResponse completionResponse = new BuyLineCompletionRequest(OPS,
			authorisation.getSequneceNumber(), Integer.valueOf(800), CARD, NZD).sendMessage();
		assertEquals("OK", completionResponse.getResponseCode());
		assertEquals(authorisation.getSequneceNumber(), completionResponse.getSequneceNumber());
	}

	@Test
	public void enquiryTotalsAndListingCarryWhatTheServerApproved() throws Exception {
		Integer aud = Integer.valueOf(36);
		Long card = Long.valueOf(4111111111111111L);
		new BuyLinePurchaseRequest(OPS, Integer.valueOf(1500), card, EXPIRY, aud).sendMessage();
		new BuyLinePurchaseRequest(OPS, Integer.valueOf(2500), card, EXPIRY, aud).sendMessage();
		new BuyLineRefundRequest(OPS, "CHANGEM2", Integer.valueOf(700), card, EXPIRY, aud).sendMessage();

		BuyLineEnquiryResponse enquiry = new BuyLineEnquiryRequest(OPS, settings.BuyLineServerOpsPass).sendMessage();
		// The enquiry reports 2500, the second purchase, not the refund of 700 sent after it.
		assertEquals(Integer.valueOf(2500), enquiry.getResponseAmount());
		assertEquals(card, enquiry.getResponseCardNumber());
		assertEquals(aud, enquiry.getResponseCurrency());

		BuyLineBatchTotalsResponse totals = new BuyLineBatchTotalsRequest(OPS, Integer.valueOf(3),
			settings.BuyLineServerOpsPass).sendMessage();
		assertAudTotals(totals.getAcquirerTotals(), totals.getCurrencyTotals());

		BuyLineBatchListingResponse listing = new BuyLineBatchListingRequest(OPS, Integer.valueOf(4),
			settings.BuyLineServerOpsPass).sendMessage();
		assertAudTotals(listing.getAcquirerTotals(), listing.getCurrencyTotals());
		int audAmounts = 0;
		for (Object detail : listing.getDetails()) {
			BuyLineListingDetailResponse record = (BuyLineListingDetailResponse) detail;
			if (aud.equals(record.getResponseCurrency())) {
				assertEquals(card, record.getResponseCardNumber());
				audAmounts += record.getResponseAmount().intValue();
			}
		}
		// Refunds are listed as positive amounts next to purchases, so the AUD amounts add up to
		// 4700.
		assertEquals(1500 + 2500 + 700, audAmounts);
	}

	@Test
	public void batchTotalsTakeEachRecordOnceAndWriteItBack() throws Exception {
		// The totals response is parsed from the two records' toString outputs joined together;
		// counts of "1 1" show each record was read once.
		String currency = new BuyLineCurrencyTotalResponse(OPS, 3, "00", 1, 3, 3300, NZD).toString();
		BuyLineBatchTotalsResponse totals = new BuyLineBatchTotalsResponse(
			new BuyLineAcquirerTotalResponse(OPS, 3, "00", "Q", 2, 4000, 1, 700, NZD).toString() + currency);
		assertEquals("1 1", totals.getAcquirerTotalsCount() + " " + totals.getCurrencyTotalsCount());
		assertEquals(currency, totals.getCurrencyTotals().get(0).toString());
	}

	@Test(timeout = 10000)
	public void responsesKeepEmptyFieldsSkipExtraOnesAndRejectBlankOnes() throws Exception {
		// a declined purchase without an approval number, a void approved without a text
		BuyLinePurchaseResponse declined = new BuyLinePurchaseResponse(new BuyLinePurchaseResponse(OPS, 7, "05", "").toString());
		assertEquals("05:", declined.getResponseCode() + ":" + declined.getApprovalNumber());
		BuyLineVoidResponse voided = new BuyLineVoidResponse(new BuyLineVoidResponse(OPS, 7, "OK", "").toString());
		assertEquals("OK:", voided.getResponseCode() + ":" + voided.getResponseText());
		// addBuyLineControlInfo wraps a raw tilde-separated body; this void carries an empty field
		// after its text, which parsing skips.
		assertEquals("OK", new BuyLineVoidResponse(BuyLineHelper.addBuyLineControlInfo("V~12345678~7~OK~APPROVED~")).getResponseCode());
		// An empty message is rejected as a parse error rather than producing a response with null
		// fields.
		assertThrows(TmsParseException.class, () -> new BuyLineEnquiryResponse(""));
		// a listing record with a field after the currency
		assertEquals(NZD, new BuyLineListingDetailResponse(
			BuyLineHelper.addBuyLineControlInfo("E~12345678~4~00~L~1500~4111111111111111~000013~554~1")).getResponseCurrency());
	}

	/**
	 * Each list must hold exactly one AUD record. The acquirer record counts 2 purchases worth
	 * 4000 and 1 refund of 700. The currency record shows 1 acquirer and 3 transactions worth
	 * 3300, which is 4000 − 700.
	 */
	private static void assertAudTotals(List acquirerTotals, List currencyTotals) {
		int found = 0;
		for (Object total : acquirerTotals) {
			BuyLineAcquirerTotalResponse acquirer = (BuyLineAcquirerTotalResponse) total;
			if (acquirer.getResponseCurrency().intValue() == 36) {
				assertEquals("2 4000 1 700", acquirer.getResponsePurchaseCount() + " " + acquirer.getResponsePurchaseValue()
					+ " " + acquirer.getResponseRefundCount() + " " + acquirer.getResponseRefundValue());
				found++;
			}
		}
		for (Object total : currencyTotals) {
			BuyLineCurrencyTotalResponse currency = (BuyLineCurrencyTotalResponse) total;
			if (currency.getResponseCurrency().intValue() == 36) {
				assertEquals("1 3 3300", currency.getResponseAcquirerCount() + " " + currency.getResponseTotalCount()
					+ " " + currency.getResponseTotalValue());
				found++;
			}
		}
		assertEquals(2, found);
	}

	@Test
	public void voidIsSentQueuedProcessedAndDrainedByTheBillingEngineTimer() throws Exception {
		// This constructor takes the sequence number 424242 explicitly, and the response must echo
		// it.
		BuyLineVoidRequest voidRequest = new BuyLineVoidRequest(OPS, Integer.valueOf(424242),
			settings.BuyLineServerOpsPass, Integer.valueOf(4242), CARD, NZD);
		BuyLineVoidResponse response = voidRequest.sendMessage();
		assertEquals("OK", response.getResponseCode());
		assertEquals(Integer.valueOf(424242), response.getSequneceNumber());

		String message = voidRequest.toString();
		// processMessage gives true when the void reaches the server, and false, with the refusal
		// logged on the BuyLine logger, when the port is closed.
		BuyLineVoidMessageProcessor processor = new BuyLineVoidMessageProcessor();
		assertTrue(processor.processMessage(message));
		senderSettings().BuyLineServerPort = closedPort();
		StringWriter log = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		LogHelper.getBuyLineLogger().addAppender(appender);
		assertFalse(processor.processMessage(message));
		// The appender is detached before the check, so the logger does not keep writing to this
		// writer.
		LogHelper.getBuyLineLogger().removeAppender(appender);
		assertTrue(log.toString(), log.toString().contains("Connection refused"));
		// Sender settings go back to null here so the engine's queue drain can reach the running
		// server.
		reloadSenderSettings();

		BuyLineVoidMessageHandler.sendMessageToQueue(message);
		assertEquals(1, queued(message).size());

		// These proxies answer getServletContext with the context and give null for every other
		// method.
		final ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] {ServletContext.class}, (proxy, method, args) -> null);
		ServletConfig config = (ServletConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] {ServletConfig.class},
			(proxy, method, args) -> method.getName().equals("getServletContext") ? context : null);
		BillingEngine engine = new BillingEngine();
		engine.init(config);
		try {
			// the sender's first run is 10 s after it starts
			for (int wait = 0; wait < 30 && !queued(message).isEmpty(); wait++) {
				Thread.sleep(1000);
			}
			assertTrue(queued(message).isEmpty());
		} finally {
			engine.destroy();
			removeQueued(message);
		}
		// After destroy the engine reports no servlet context.
		assertNull(engine.getServletContext());
	}

	@Test
	public void serverStatusDecidesWhetherTheSocketIsUsed() throws Exception {
		TmsPropertyHelper sender = senderSettings();
		// With the disabled-return-fail status, sendMessage gives null and still queues a void for
		// the purchase.
		sender.BuyLineServerStatus = BuyLineConst.STATUS_DISBLED_RET_FAIL;
		BuyLinePurchaseRequest purchase = new BuyLinePurchaseRequest(OPS, Integer.valueOf(1236), CARD, EXPIRY, NZD);
		String expectedVoid = new BuyLineVoidRequest(OPS, purchase.getSequneceNumber(), settings.BuyLineServerOpsPass,
			Integer.valueOf(1236), CARD, NZD).toString();
		try {
			assertNull(purchase.sendMessage());
			assertEquals(1, queued(expectedVoid).size());
		} finally {
			removeQueued(expectedVoid);
		}
		// sendMessage(false) reaches the running server despite that status and gets OK.
		assertEquals("OK", purchase.sendMessage(false).getResponseCode());

		// With the disabled-return-success status and a closed port, requests still return
		// responses, so the socket is not used.
		sender.BuyLineServerStatus = BuyLineConst.STATUS_DISBLED_RET_SUCCESSS;
		sender.BuyLineServerPort = closedPort();
		BuyLineAuthorizationRequest authorisation = new BuyLineAuthorizationRequest(OPS, Integer.valueOf(900), CARD, EXPIRY, NZD);
		assertEquals(authorisation.getSequneceNumber(), authorisation.sendMessage().getSequneceNumber());
		assertEquals("OK", new BuyLineEnquiryRequest(OPS, settings.BuyLineServerOpsPass).sendMessage().getResponseCode());
	}

	@Test
	public void requestsWithoutSequenceNumberTakeTheNextSystemProfileValue() throws Exception {
		// Each request built without a sequence number advances the "BuyLineSeqNum" profile value
		// by one, so the next four get last + 1 through last + 4.
		int last = EjbHelper.getGeneralManager().incrementSystemProfileValue("BuyLineSeqNum", 999999).intValue();
		assertEquals(last + 1, new BuyLinePurchaseRequest(OPS, Integer.valueOf(1), CARD, EXPIRY, NZD).getSequneceNumber().intValue());
		assertEquals(last + 2, new BuyLineAuthorizationRequest(OPS, Integer.valueOf(1), CARD, EXPIRY, NZD).getSequneceNumber().intValue());
		assertEquals(last + 3, new BuyLineRefundRequest(OPS, "CHANGEM2", Integer.valueOf(1), CARD, EXPIRY, NZD).getSequneceNumber().intValue());
		assertEquals(last + 4, new BuyLineEnquiryRequest(OPS, settings.BuyLineServerOpsPass).getSequneceNumber().intValue());
		// The six-argument purchase takes 77 as its sequence number and keeps it.
		assertEquals(Integer.valueOf(77), new BuyLinePurchaseRequest(OPS, Integer.valueOf(77), Integer.valueOf(1), CARD, EXPIRY, NZD).getSequneceNumber());
	}
}
