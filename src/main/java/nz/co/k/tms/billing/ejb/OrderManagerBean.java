/*
 * Session bean finding order requests, their items and settlements.
 */
package nz.co.k.tms.billing.ejb;

import java.util.ArrayList;

import javax.ejb.FinderException;

import nz.co.k.tms.exception.TmsBillingException;

/**
 * @ejb.bean name="OrderManager" type="Stateless" view-type="remote" jndi-name="OrderManager"
 * @ejb.transaction type="Required"
 */
public class OrderManagerBean extends TmsSessionBean implements javax.ejb.SessionBean
{
   /**
    * The NCB's current order request: the one whose period holds now, else the latest started,
    * else the latest yet to start; null when the NCB has none.
    * @ejb.interface-method
    */
   public OrderRequestData findCurrentOrderRequestByNcb(Integer ncbId) throws FinderException, TmsBillingException
   {
      // Rank 0 is a period covering now, and a null end_date counts as open-ended. Rank 1 has
      // started and ended, and rank 2 starts later. Within a rank the latest start_date wins: two
      // current requests starting on day 10 and day 40 give the day-40 one. Ties on start_date
      // have no fixed order.
      ArrayList orderRequests = findList(OrderRequestData.class, "SELECT * FROM order_request WHERE ncb_id = ?"
         + " ORDER BY CASE WHEN start_date <= CURRENT_TIMESTAMP AND (end_date IS NULL OR end_date >= CURRENT_TIMESTAMP) THEN 0 WHEN start_date <= CURRENT_TIMESTAMP THEN 1 ELSE 2 END, start_date DESC",
         new Object[] { ncbId });

      // Only the first row is used, and an empty list gives null rather than an exception.
      return orderRequests.isEmpty() ? null : (OrderRequestData) orderRequests.get(0);
   }

   /**
    * @ejb.interface-method
    */
   public ArrayList findOrderRequestByNcb(Integer ncbId) throws FinderException, TmsBillingException
   {
      return findList(OrderRequestData.class, "SELECT * FROM order_request WHERE ncb_id = ? ORDER BY start_date", new Object[] { ncbId });
   }

   /**
    * @ejb.interface-method
    */
   public ArrayList findOrderRequestItemByOrderRequestId(Integer orderRequestId) throws FinderException, TmsBillingException
   {
      return findList(OrderRequestItemData.class, "SELECT * FROM order_request_item WHERE order_request_id = ? ORDER BY time_stamp", new Object[] { orderRequestId });
   }

   /**
    * @ejb.interface-method
    */
   public ArrayList findOrderRequestItemByItemId(Integer itemId) throws FinderException, TmsBillingException
   {
      return findList(OrderRequestItemData.class, "SELECT * FROM order_request_item WHERE item_id = ? ORDER BY time_stamp", new Object[] { itemId });
   }

   /**
    * @ejb.interface-method
    */
   public ArrayList findSettlementByOrderRequestId(Integer orderRequestId) throws FinderException, TmsBillingException
   {
      return findList(SettlementData.class, "SELECT * FROM settlement WHERE order_request_id = ? ORDER BY time_stamp", new Object[] { orderRequestId });
   }

   /**
    * @ejb.interface-method
    */
   public ArrayList findSettelmentBrands(Integer settlementId) throws FinderException, TmsBillingException
   {
      return findList(SettlementBrandData.class, "SELECT * FROM settlement_brand WHERE settlement_id = ? ORDER BY brand_id", new Object[] { settlementId });
   }

   /**
    * The order requests with settlements that add up to less than the cost of their items
    * (an order without settlements has a null sum and is not partly settled).
    * @ejb.interface-method
    */
   public ArrayList findPartialSettledOrder() throws FinderException, TmsBillingException
   {
      // Example: settlements of 40 and 50 sum to 90 and items of 2 × 60 cost 120, so the order is
      // listed. With no items, COALESCE makes the cost 0, so only a negative settlement sum would
      // list it.
      return findList(OrderRequestData.class, "SELECT * FROM order_request o"
         + " WHERE (SELECT SUM(s.amount) FROM settlement s WHERE s.order_request_id = o.order_request_id)"
         + " < (SELECT COALESCE(SUM(i.quantity * i.cost), 0) FROM order_request_item i WHERE i.order_request_id = o.order_request_id)"
         + " ORDER BY o.order_request_id", new Object[0]);
   }
}
