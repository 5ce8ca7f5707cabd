/*
 * Home interface for AccountManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Home interface for AccountManager.
 */
public interface AccountManagerHome
   extends javax.ejb.EJBHome
{
   /**
    * Name relative to the java:comp/env context, for components that declare an ejb reference to
    * this bean.
    */
   public static final String COMP_NAME="java:comp/env/ejb/AccountManager";
   /**
    * Global name AccountManagerUtil.getHome looks up once and caches.
    */
   public static final String JNDI_NAME="AccountManager";

   public nz.co.k.tms.billing.ejb.AccountManager create()
      throws javax.ejb.CreateException,java.rmi.RemoteException;

}
