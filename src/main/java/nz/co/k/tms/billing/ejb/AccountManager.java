/*
 * Remote interface for AccountManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Remote interface for AccountManager.
 */
public interface AccountManager
   extends javax.ejb.EJBObject
{
   public nz.co.k.tms.billing.ejb.AccountData findAccountById( java.lang.Integer accountId )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

}
