/*
 * Session bean finding NCBs, their roles and addresses.
 */
package nz.co.k.tms.billing.ejb;

import java.util.ArrayList;
import java.util.Arrays;

import javax.ejb.FinderException;

import nz.co.k.tms.exception.TmsBillingException;
import nz.co.k.tms.utility.TmsConst;

/**
 * @ejb.bean name="NCBManager" type="Stateless" view-type="remote" jndi-name="NCBManager"
 * @ejb.transaction type="Required"
 */
public class NCBManagerBean extends TmsSessionBean implements javax.ejb.SessionBean
{
   /** Address type id of the billing address (its index in TmsConst.NCB_ADDRESS_TYPE). */
   private static final int BILLING_ADDRESS_TYPE_ID = Arrays.asList(TmsConst.NCB_ADDRESS_TYPE).indexOf("billing");

   /**
    * @ejb.interface-method
    */
   public NCBData findNcbById(int ncbId) throws FinderException, TmsBillingException
   {
      // Passes includeInactive as true, so this form applies whatever filter activeOnly(true)
      // yields.
      return findNcbById(ncbId, true);
   }

   /**
    * @ejb.interface-method
    */
   public NCBData findNcbById(int ncbId, boolean includeInactive) throws FinderException, TmsBillingException
   {
      // activeOnly's text is appended straight after the ncb_id condition, so it has to read as a
      // continuation of the WHERE clause; ncbId is boxed to Integer to fit the Object parameter
      // array.
      return (NCBData) findOne(NCBData.class, "SELECT * FROM ncb WHERE ncb_id = ?" + activeOnly(includeInactive), new Object[] { new Integer(ncbId) });
   }

   /**
    * @ejb.interface-method
    */
   public NCBData findNcbByLoginName(String loginName) throws FinderException, TmsBillingException
   {
      return findNcbByLoginName(loginName, true);
   }

   /**
    * @ejb.interface-method
    */
   public NCBData findNcbByLoginName(String loginName, boolean includeInactive) throws FinderException, TmsBillingException
   {
      // Same shape as findNcbById with login_name as the key; loginName is bound as a parameter,
      // not concatenated into the SQL.
      return (NCBData) findOne(NCBData.class, "SELECT * FROM ncb WHERE login_name = ?" + activeOnly(includeInactive), new Object[] { loginName });
   }

   /**
    * @ejb.interface-method
    */
   public ArrayList findNcbRoleByNcb(Integer ncbId) throws FinderException, TmsBillingException
   {
      // Ordering by role gives callers a stable order across calls.
      return findList(NCBRoleData.class, "SELECT * FROM ncb_role WHERE ncb_id = ? ORDER BY role", new Object[] { ncbId });
   }

   /**
    * @ejb.interface-method
    */
   public NCBAddressData findNcbAddressByType(Integer ncbId, int addressTypeId) throws FinderException, TmsBillingException
   {
      // Both conditions must hold; the int addressTypeId is boxed to sit in the Object parameter
      // array beside ncbId.
      return (NCBAddressData) findOne(NCBAddressData.class, "SELECT * FROM ncb_address WHERE ncb_id = ? AND address_type_id = ?", new Object[] { ncbId, new Integer(addressTypeId) });
   }

   /**
    * The direct children of an NCB.
    * @ejb.interface-method
    */
   public ArrayList findNcbChildren(int ncbId) throws FinderException, TmsBillingException
   {
      return findNcbChildren(ncbId, true);
   }

   /**
    * @ejb.interface-method
    */
   public ArrayList findNcbChildren(int ncbId, boolean includeInactive) throws FinderException, TmsBillingException
   {
      // The activeOnly fragment goes between the WHERE condition and ORDER BY, since SQL needs the
      // filter before the ordering.
      return findList(NCBData.class, "SELECT * FROM ncb WHERE parent_ncb_id = ?" + activeOnly(includeInactive) + " ORDER BY ncb_id", new Object[] { new Integer(ncbId) });
   }

   /**
    * @ejb.interface-method
    */
   public ArrayList findAllNcb(boolean includeInactive) throws FinderException, TmsBillingException
   {
      // WHERE 1 = 1 is always true and gives activeOnly's fragment a WHERE clause to extend when
      // there is no other condition; the empty Object array means no bound parameters.
      return findList(NCBData.class, "SELECT * FROM ncb WHERE 1 = 1" + activeOnly(includeInactive) + " ORDER BY ncb_id", new Object[0]);
   }

   /**
    * The NCBs without a parent.
    * @ejb.interface-method
    */
   public ArrayList findAllRootNcb(boolean includeInactive) throws FinderException, TmsBillingException
   {
      // Roots are rows with a null parent_ncb_id; an = NULL test matches nothing in SQL, hence IS
      // NULL.
      return findList(NCBData.class, "SELECT * FROM ncb WHERE parent_ncb_id IS NULL" + activeOnly(includeInactive) + " ORDER BY ncb_id", new Object[0]);
   }

   /**
    * @ejb.interface-method
    */
   public ArrayList findNcbNoAccount() throws FinderException, TmsBillingException
   {
      // The correlated NOT EXISTS keeps an NCB only when no account row shares its ncb_id;
      // activeOnly is not applied, so inactive NCBs are included.
      return findList(NCBData.class, "SELECT * FROM ncb n WHERE NOT EXISTS (SELECT 1 FROM account a WHERE a.ncb_id = n.ncb_id) ORDER BY n.ncb_id", new Object[0]);
   }

   /**
    * @ejb.interface-method
    */
   public ArrayList findNcbNoBillingAddress() throws FinderException, TmsBillingException
   {
      // The billing type id is the index of "billing" in TmsConst.NCB_ADDRESS_TYPE, fixed when the
      // class loads; if absent, indexOf gives -1 and that is bound. An NCB with addresses of other
      // types only still counts.
      return findList(NCBData.class, "SELECT * FROM ncb n WHERE NOT EXISTS (SELECT 1 FROM ncb_address a WHERE a.ncb_id = n.ncb_id AND a.address_type_id = ?) ORDER BY n.ncb_id", new Object[] { new Integer(BILLING_ADDRESS_TYPE_ID) });
   }
}
