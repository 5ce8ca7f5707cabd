/*
 * Remote interface for ServiceManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Remote interface for ServiceManager.
 */
public interface ServiceManager
   extends javax.ejb.EJBObject
{
   /**
    * The bean's findOne throws ObjectNotFoundException, a FinderException, when no item has this
    * id, and TmsBillingException when the query fails.
    */
   public nz.co.k.tms.billing.ejb.ItemData findItemById( java.lang.Integer itemId )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   public nz.co.k.tms.billing.ejb.ServiceData findServiceByCode( java.lang.String serviceCode )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * With includeInactive false only active items match, and when several rows match the first one
    * returned is given.
    */
   public nz.co.k.tms.billing.ejb.ItemData findItemByCodeAndServiceCode( java.lang.String itemCode, java.lang.String serviceCode, boolean includeInactive )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * Returns an empty list rather than throwing when nothing matches, with items ordered by item
    * id.
    */
   public java.util.ArrayList findItemByServiceCode( java.lang.String serviceCode, boolean includeInactive )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   public java.util.ArrayList findItemByItemCode( java.lang.String itemCode, boolean includeInactive )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   public java.util.ArrayList findAllItems(  )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * Gives the items that have no row in rating_item, ordered by item id.
    */
   public java.util.ArrayList findNonRatedItems(  )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

}
