/*
 * Utility class for OrderManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Utility class for OrderManager.
 */
public class OrderManagerUtil
{
   /** Cached remote home (EJBHome). Uses lazy loading to obtain its value (loaded by getHome() methods). */
   private static nz.co.k.tms.billing.ejb.OrderManagerHome cachedRemoteHome = null;

   /**
    * Obtain remote home interface from default initial context
    * @return Home interface for OrderManager. Lookup using JNDI_NAME
    */
   public static nz.co.k.tms.billing.ejb.OrderManagerHome getHome() throws javax.naming.NamingException
   {
      if (cachedRemoteHome == null) {
         javax.naming.InitialContext initialContext = new javax.naming.InitialContext();
         try {
            cachedRemoteHome = (nz.co.k.tms.billing.ejb.OrderManagerHome) initialContext.lookup(nz.co.k.tms.billing.ejb.OrderManagerHome.JNDI_NAME);
         } finally {
            initialContext.close();
         }
      }
      return cachedRemoteHome;
   }

}
