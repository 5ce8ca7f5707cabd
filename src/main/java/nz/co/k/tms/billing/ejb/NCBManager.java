/*
 * Remote interface for NCBManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Remote interface for NCBManager.
 */
public interface NCBManager
   extends javax.ejb.EJBObject
{
   /**
    * Takes a primitive int, so null cannot be passed; the bean forwards to the two-argument form
    * with includeInactive true.
    */
   public nz.co.k.tms.billing.ejb.NCBData findNcbById( int ncbId )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * includeInactive picks the filter text the bean appends to its ncb_id query.
    */
   public nz.co.k.tms.billing.ejb.NCBData findNcbById( int ncbId, boolean includeInactive )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * Keyed on login name and, like findNcbById(int), forwards with includeInactive true.
    */
   public nz.co.k.tms.billing.ejb.NCBData findNcbByLoginName( java.lang.String loginName )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   public nz.co.k.tms.billing.ejb.NCBData findNcbByLoginName( java.lang.String loginName, boolean includeInactive )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * Holds NCBRoleData elements ordered by role, per the bean's query; the raw ArrayList type does
    * not enforce this.
    */
   public java.util.ArrayList findNcbRoleByNcb( java.lang.Integer ncbId )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * One address of one type for one NCB; ncbId is an Integer while addressTypeId is an int.
    */
   public nz.co.k.tms.billing.ejb.NCBAddressData findNcbAddressByType( java.lang.Integer ncbId, int addressTypeId )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * Only direct children, rows whose parent_ncb_id is ncbId, as NCBData ordered by ncb_id;
    * grandchildren need further calls.
    */
   public java.util.ArrayList findNcbChildren( int ncbId )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   public java.util.ArrayList findNcbChildren( int ncbId, boolean includeInactive )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   public java.util.ArrayList findAllNcb( boolean includeInactive )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   public java.util.ArrayList findAllRootNcb( boolean includeInactive )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * NCBData for NCBs that no account row references by ncb_id.
    */
   public java.util.ArrayList findNcbNoAccount(  )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * NCBs lacking any address of the billing type, ordered by ncb_id.
    */
   public java.util.ArrayList findNcbNoBillingAddress(  )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

}
