/*
 * Tests the finder methods of the ncb, order, service, account and general managers from EjbHelper
 * against rows inserted before each test. It also tests the wrapping sequence counter in
 * GeneralManager, both alone and under concurrent callers. The rows form a small graph: four ncbs
 * with ncb 3 inactive and ncbs 1 and 4 as roots, accounts for ncbs 1 and 2, orders with different
 * periods, items, settlements and one rated item. Each test compares ids, names and counts,
 * including list order, and checks that lookups of absent or filtered-out rows throw
 * FinderException.
 */
package nz.co.k.tms.billing.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.ejb.FinderException;

import nz.co.k.tms.TestData;
import nz.co.k.tms.exception.TmsBillingException;
import nz.co.k.tms.utility.EjbHelper;

import org.junit.Before;
import org.junit.Test;

/** The session beans' finders, through EjbHelper and the stand-in container, on rows in H2. */
public class ManagerFindersTest {

	/**
	 * Runs before every test so each one starts from the same rows. Reset empties the listed
	 * tables first, so fixed ids never clash. system_profile is not among them, which is why the
	 * counter test sets its own start value.
	 */
	@Before
	public void insertRows() throws Exception {
		TestData.reset(
			"INSERT INTO ncb (ncb_id, parent_ncb_id, ncb_type_id, name, login_name, active) VALUES"
				+ " (1, NULL, 0, 'Root', 'root', TRUE), (2, 1, 1, 'Reseller', 'resell', TRUE),"
				+ " (3, 2, 2, 'Customer', 'cust', FALSE), (4, NULL, 0, 'Other', 'other', TRUE)",
			"INSERT INTO ncb_role VALUES (1, 'billing'), (1, 'admin')",
			"INSERT INTO ncb_address (ncb_id, address_type_id, city) VALUES (1, 0, 'Auckland'), (2, 1, 'Wellington')",
			"INSERT INTO account VALUES (10, 1, 'card'), (11, 2, NULL)",
			"INSERT INTO order_request VALUES (100, 1, 10, DATE '2024-03-31', TIMESTAMP '2024-03-01 00:00:00', TIMESTAMP '2024-03-31 23:59:59'),"
				+ " (101, 1, 10, NULL, TIMESTAMP '2024-04-01 00:00:00', NULL), (102, 1, 10, NULL, TIMESTAMP '2999-01-01 00:00:00', NULL),"
				+ " (103, 4, NULL, NULL, TIMESTAMP '2024-01-01 00:00:00', TIMESTAMP '2024-01-31 23:59:59'), (104, 4, NULL, NULL, TIMESTAMP '2999-01-01 00:00:00', NULL)",
			"INSERT INTO order_request_item (order_request_item_id, order_request_id, item_id, quantity, cost, time_stamp) VALUES"
				+ " (1000, 100, 7, 2, 5.0, TIMESTAMP '2024-03-02 10:00:00'), (1001, 100, 7, 1, 5.0, TIMESTAMP '2024-03-01 10:00:00')",
			"INSERT INTO settlement (settlement_id, order_request_id, amount, currency_code) VALUES (500, 100, 10.0, 'NZD'), (501, 101, 0, 'NZD')",
			"INSERT INTO settlement_brand VALUES (500, 30)",
			"INSERT INTO brand VALUES (30, 'Visa')",
			"INSERT INTO service VALUES ('SMS', 'Text messages')",
			"INSERT INTO item VALUES (7, 'SMS', 'TXT', 'Text', 2.5, TRUE), (8, 'SMS', 'MMS', 'Picture', 1.0, FALSE)",
			"INSERT INTO rating_item VALUES (7, 1)");
	}

	@Test
	public void ncbFinders() throws Exception {
		NCBManager ncbManager = EjbHelper.getNCBManager();
		NCBData root = ncbManager.findNcbById(1);
		assertEquals("Root", root.getName());
		assertEquals(Integer.valueOf(0), root.getNcbTypeId());
		assertEquals("Customer", ncbManager.findNcbById(3).getName());
		assertEquals(Integer.valueOf(1), ncbManager.findNcbByLoginName("resell", true).getParentNcbId());
		// Ncb 3 is a grandchild of ncb 1, so ncb 2 is its only direct child.
		assertEquals(Arrays.asList(2), ncbIds(ncbManager.findNcbChildren(1)));
		// Ncb 3 is ncb 2's only child but is inactive, so the false flag gives an empty list; in
		// the same way findAllNcb(false) drops ncb 3.
		assertEquals(Arrays.asList(), ncbIds(ncbManager.findNcbChildren(2, false)));
		assertEquals(Arrays.asList(1, 2, 3, 4), ncbIds(ncbManager.findAllNcb(true)));
		assertEquals(Arrays.asList(1, 2, 4), ncbIds(ncbManager.findAllNcb(false)));
		assertEquals(Arrays.asList(1, 4), ncbIds(ncbManager.findAllRootNcb(true)));
		// Accounts exist only for ncbs 1 and 2, so ncbs 3 and 4 lack one.
		assertEquals(Arrays.asList(3, 4), ncbIds(ncbManager.findNcbNoAccount()));
		// Only ncb 1 has an address of type 0, the type these tests treat as billing; ncb 2's only
		// address is type 1.
		assertEquals(Arrays.asList(2, 3, 4), ncbIds(ncbManager.findNcbNoBillingAddress()));
		ArrayList roles = ncbManager.findNcbRoleByNcb(Integer.valueOf(1));
		// The roles were inserted as billing, then admin, yet admin comes first, so the finder is
		// expected to return roles in name order.
		assertEquals("admin", ((NCBRoleData) roles.get(0)).getRole());
		assertEquals(2, roles.size());
		NCBAddressData billing = ncbManager.findNcbAddressByType(Integer.valueOf(1), 0);
		assertEquals("Auckland", billing.getCity());
		assertEquals(Integer.valueOf(0), billing.getAddressTypeId());
	}

	@Test
	public void ncbNotFound() throws Exception {
		NCBManager ncbManager = EjbHelper.getNCBManager();
		assertThrows(FinderException.class, () -> ncbManager.findNcbById(99, true));
		// Ncb 3 exists but is inactive, so passing false makes it not found.
		assertThrows(FinderException.class, () -> ncbManager.findNcbById(3, false));
		assertThrows(FinderException.class, () -> ncbManager.findNcbByLoginName("nobody"));
		// Ncb 1 has only a type 0 address, so asking for type 2 fails.
		assertThrows(FinderException.class, () -> ncbManager.findNcbAddressByType(Integer.valueOf(1), 2));
	}

	@Test
	public void orderFinders() throws Exception {
		OrderManager orderManager = EjbHelper.getOrderManager();
		// For ncb 1, order 100 has ended, order 102 starts far in the future and order 101 has
		// started with no end, so 101 is current. This holds only while the clock lies between the
		// starts of 101 and 102.
		OrderRequestData current = orderManager.findCurrentOrderRequestByNcb(Integer.valueOf(1));
		assertEquals(Integer.valueOf(101), current.getOrderRequestId());
		// Ncb 2 has no orders, so this finder gives null rather than throwing.
		assertNull(orderManager.findCurrentOrderRequestByNcb(Integer.valueOf(2)));
		// none current: the latest started, not one yet to start
		assertEquals(Integer.valueOf(103), orderManager.findCurrentOrderRequestByNcb(Integer.valueOf(4)).getOrderRequestId());
		// The first order listed for ncb 1 is expected to be 100, the only one with an invoice
		// date. compareTo checks just the instant.
		OrderRequestData march = (OrderRequestData) orderManager.findOrderRequestByNcb(Integer.valueOf(1)).get(0);
		assertEquals(0, march.getInvoiceDate().compareTo(new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-31")));
		assertEquals(Integer.valueOf(10), march.getAccountId());

		ArrayList items = orderManager.findOrderRequestItemByOrderRequestId(Integer.valueOf(100));
		// Item 1001 was inserted second but has the earlier time stamp and quantity 1, so items
		// are expected in time-stamp order.
		OrderRequestItemData first = (OrderRequestItemData) items.get(0);
		assertEquals(1, first.getQuantity());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-03-01 10:00"), first.getTimestamp());
		assertEquals(2, items.size());
		// Both items of order 100 use item 7, and item 8 is in no order, so its list is empty
		// rather than an exception.
		assertEquals(2, orderManager.findOrderRequestItemByItemId(Integer.valueOf(7)).size());
		assertTrue(orderManager.findOrderRequestItemByItemId(Integer.valueOf(8)).isEmpty());

		SettlementData settlement = (SettlementData) orderManager.findSettlementByOrderRequestId(Integer.valueOf(100)).get(0);
		assertEquals(10.0, settlement.getAmount(), 0);
		// Settlement 500 has brand 30; settlement 501 has no brand row, which gives an empty list.
		ArrayList brands = orderManager.findSettelmentBrands(settlement.getSettlementId());
		assertEquals(Integer.valueOf(30), ((SettlementBrandData) brands.get(0)).getBrandId());
		assertTrue(orderManager.findSettelmentBrands(Integer.valueOf(501)).isEmpty());

		// Taking cost per unit, order 100 owes 2 × 5.0 + 1 × 5.0 = 15.0 against 10.0 settled, so
		// it is partly settled. Order 101 has no items and a zero settlement, and orders 102 to
		// 104 have no settlement, so only order 100 is expected.
		ArrayList partial = orderManager.findPartialSettledOrder();
		assertEquals(1, partial.size());
		assertEquals(Integer.valueOf(100), ((OrderRequestData) partial.get(0)).getOrderRequestId());
	}

	@Test
	public void serviceAccountAndBrandFinders() throws Exception {
		ServiceManager serviceManager = EjbHelper.getServiceManager();
		ItemData text = serviceManager.findItemById(Integer.valueOf(7));
		assertEquals("TXT", text.getCode());
		assertEquals(2.5, text.getItemProviderCharge(), 0);
		assertEquals("Text messages", serviceManager.findServiceByCode(text.getServiceCode()).getName());
		// Item 8 is inactive, so it is found only with the true flag; the false case below throws.
		assertEquals("Picture", serviceManager.findItemByCodeAndServiceCode("MMS", "SMS", true).getName());
		assertEquals(2, serviceManager.findItemByServiceCode("SMS", true).size());
		// Of the two SMS items only item 7 is active.
		assertEquals(1, serviceManager.findItemByServiceCode("SMS", false).size());
		assertEquals(1, serviceManager.findItemByItemCode("TXT", true).size());
		// rating_item links only item 7, so item 8 is the sole non-rated item.
		ArrayList nonRated = serviceManager.findNonRatedItems();
		assertEquals(Integer.valueOf(8), ((ItemData) nonRated.get(0)).getItemId());
		assertEquals(1, nonRated.size());
		assertEquals(Integer.valueOf(1), EjbHelper.getAccountManager().findAccountById(Integer.valueOf(10)).getNcbId());
		assertEquals("Visa", EjbHelper.getGeneralManager().findBrandById(Integer.valueOf(30)).getName());
		assertThrows(FinderException.class, () -> serviceManager.findItemById(Integer.valueOf(99)));
		assertThrows(FinderException.class, () -> serviceManager.findServiceByCode("NONE"));
		assertThrows(FinderException.class, () -> serviceManager.findItemByCodeAndServiceCode("MMS", "SMS", false));
		assertThrows(FinderException.class, () -> EjbHelper.getGeneralManager().findBrandById(Integer.valueOf(99)));
	}

	@Test
	public void incrementSystemProfileValue() throws Exception {
		final GeneralManager generalManager = EjbHelper.getGeneralManager();
		// reset leaves system_profile alone, so the start value is set here, one below the limit
		// passed in.
		TestData.execute("UPDATE system_profile SET profile_value = 999998 WHERE profile_key = 'BuyLineSeqNum'");
		// Reaching the limit 999999 is allowed; the next call wraps to 0 and then counts on to 1.
		assertEquals(Integer.valueOf(999999), generalManager.incrementSystemProfileValue("BuyLineSeqNum", 999999));
		assertEquals(Integer.valueOf(0), generalManager.incrementSystemProfileValue("BuyLineSeqNum", 999999));
		assertEquals(Integer.valueOf(1), generalManager.incrementSystemProfileValue("BuyLineSeqNum", 999999));
		// An unknown key raises TmsBillingException rather than creating a row.
		assertThrows(TmsBillingException.class, () -> generalManager.incrementSystemProfileValue("NoSuchKey", 9));

		// Concurrent callers get distinct numbers.
		ExecutorService pool = Executors.newFixedThreadPool(4);
		List<Future<Integer>> results = new ArrayList<Future<Integer>>();
		// Starting from 1, forty increments reach 41, far below the limit, so no wrap can make two
		// results equal. A repeat could come only from callers sharing a value.
		for (int i = 0; i < 40; i++) {
			// Each task fetches its own GeneralManager from EjbHelper.
			results.add(pool.submit(() -> EjbHelper.getGeneralManager().incrementSystemProfileValue("BuyLineSeqNum", 999999)));
		}
		Set<Integer> numbers = new HashSet<Integer>();
		for (Future<Integer> result : results) {
			// get blocks until each task ends and rethrows any task failure wrapped in
			// ExecutionException, which fails the test.
			numbers.add(result.get());
		}
		pool.shutdown();
		// Forty distinct numbers from forty calls means no two concurrent callers received the
		// same value.
		assertEquals(40, numbers.size());
	}

	/**
	 * Maps a finder's raw list to ncb ids in the order returned, so assertions on the result check
	 * order as well as membership; any element that is not NCBData throws ClassCastException.
	 */
	private static List<Integer> ncbIds(ArrayList ncbs) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Object ncb : ncbs) {
			ids.add(((NCBData) ncb).getNcbId());
		}
		return ids;
	}
}
