/*
 * Session bean finding services and their items.
 */
package nz.co.k.tms.billing.ejb;

import java.util.ArrayList;

import javax.ejb.FinderException;

import nz.co.k.tms.exception.TmsBillingException;

/**
 * @ejb.bean name="ServiceManager" type="Stateless" view-type="remote" jndi-name="ServiceManager"
 * @ejb.transaction type="Required"
 */
public class ServiceManagerBean extends TmsSessionBean implements javax.ejb.SessionBean
{
   /**
    * @ejb.interface-method
    */
   public ItemData findItemById(Integer itemId) throws FinderException, TmsBillingException
   {
      // findOne throws ObjectNotFoundException when no row matches and TmsBillingException when
      // the query fails.
      return (ItemData) findOne(ItemData.class, "SELECT * FROM item WHERE item_id = ?", new Object[] { itemId });
   }

   /**
    * @ejb.interface-method
    */
   public ServiceData findServiceByCode(String serviceCode) throws FinderException, TmsBillingException
   {
      return (ServiceData) findOne(ServiceData.class, "SELECT * FROM service WHERE service_code = ?", new Object[] { serviceCode });
   }

   /**
    * @ejb.interface-method
    */
   public ItemData findItemByCodeAndServiceCode(String itemCode, String serviceCode, boolean includeInactive) throws FinderException, TmsBillingException
   {
      // activeOnly(false) appends " AND active = TRUE" so inactive items are skipped, while
      // activeOnly(true) appends nothing; with no ORDER BY, findOne returns whichever matching row
      // the database lists first.
      return (ItemData) findOne(ItemData.class, "SELECT * FROM item WHERE code = ? AND service_code = ?" + activeOnly(includeInactive), new Object[] { itemCode, serviceCode });
   }

   /**
    * @ejb.interface-method
    */
   public ArrayList findItemByServiceCode(String serviceCode, boolean includeInactive) throws FinderException, TmsBillingException
   {
      // The active condition extends the WHERE clause, so it must come before ORDER BY: with
      // includeInactive false the query reads "... WHERE service_code = ? AND active = TRUE ORDER
      // BY item_id".
      return findList(ItemData.class, "SELECT * FROM item WHERE service_code = ?" + activeOnly(includeInactive) + " ORDER BY item_id", new Object[] { serviceCode });
   }

   /**
    * @ejb.interface-method
    */
   public ArrayList findItemByItemCode(String itemCode, boolean includeInactive) throws FinderException, TmsBillingException
   {
      return findList(ItemData.class, "SELECT * FROM item WHERE code = ?" + activeOnly(includeInactive) + " ORDER BY item_id", new Object[] { itemCode });
   }

   /**
    * @ejb.interface-method
    */
   public ArrayList findAllItems() throws FinderException, TmsBillingException
   {
      // The empty argument array binds no parameters, so findList's bind loop runs zero times.
      return findList(ItemData.class, "SELECT * FROM item ORDER BY item_id", new Object[0]);
   }

   /**
    * The items no rating is attached to.
    * @ejb.interface-method
    */
   public ArrayList findNonRatedItems() throws FinderException, TmsBillingException
   {
      // NOT EXISTS keeps an item only when rating_item has no row with its item_id, and unlike a
      // join it never repeats an item.
      return findList(ItemData.class, "SELECT * FROM item i WHERE NOT EXISTS (SELECT 1 FROM rating_item r WHERE r.item_id = i.item_id) ORDER BY i.item_id", new Object[0]);
   }
}
