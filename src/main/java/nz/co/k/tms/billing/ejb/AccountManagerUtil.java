/*
 * Utility class for AccountManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Utility class for AccountManager.
 */
public class AccountManagerUtil
{
   /** Cached remote home (EJBHome). Uses lazy loading to obtain its value (loaded by getHome() methods). */
   private static nz.co.k.tms.billing.ejb.AccountManagerHome cachedRemoteHome = null;

   /**
    * Obtain remote home interface from default initial context
    * @return Home interface for AccountManager. Lookup using JNDI_NAME
    */
   public static nz.co.k.tms.billing.ejb.AccountManagerHome getHome() throws javax.naming.NamingException
   {
      if (cachedRemoteHome == null) {
         javax.naming.InitialContext initialContext = new javax.naming.InitialContext();
         try {
            cachedRemoteHome = (nz.co.k.tms.billing.ejb.AccountManagerHome) initialContext.lookup(nz.co.k.tms.billing.ejb.AccountManagerHome.JNDI_NAME);
         } finally {
            initialContext.close();
         }
      }
      return cachedRemoteHome;
   }

}
