/*
 * Remote interface for OrderManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Remote interface for OrderManager.
 */
public interface OrderManager
   extends javax.ejb.EJBObject
{
   /**
    * Returns a single OrderRequestData, unlike findOrderRequestByNcb, which returns a list for the
    * same NCB id.
    */
   public nz.co.k.tms.billing.ejb.OrderRequestData findCurrentOrderRequestByNcb( java.lang.Integer ncbId )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * Raw ArrayList: the signature fixes no element type, so callers cast each element.
    */
   public java.util.ArrayList findOrderRequestByNcb( java.lang.Integer ncbId )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * Order request items can be fetched by their order request here, or by item through
    * findOrderRequestItemByItemId.
    */
   public java.util.ArrayList findOrderRequestItemByOrderRequestId( java.lang.Integer orderRequestId )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   public java.util.ArrayList findOrderRequestItemByItemId( java.lang.Integer itemId )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   public java.util.ArrayList findSettlementByOrderRequestId( java.lang.Integer orderRequestId )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * Takes a settlement id, unlike findSettlementByOrderRequestId, which takes an order request
    * id.
    */
   public java.util.ArrayList findSettelmentBrands( java.lang.Integer settlementId )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * Takes no arguments and, like the other finders, can fail with RemoteException,
    * FinderException or TmsBillingException.
    */
   public java.util.ArrayList findPartialSettledOrder(  )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

}
