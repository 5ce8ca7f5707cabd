/*
 * Utility class for ServiceManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Utility class for ServiceManager.
 */
public class ServiceManagerUtil
{
   /** Cached remote home (EJBHome). Uses lazy loading to obtain its value (loaded by getHome() methods). */
   private static nz.co.k.tms.billing.ejb.ServiceManagerHome cachedRemoteHome = null;

   /**
    * Obtain remote home interface from default initial context
    * @return Home interface for ServiceManager. Lookup using JNDI_NAME
    */
   public static nz.co.k.tms.billing.ejb.ServiceManagerHome getHome() throws javax.naming.NamingException
   {
      if (cachedRemoteHome == null) {
         javax.naming.InitialContext initialContext = new javax.naming.InitialContext();
         try {
            cachedRemoteHome = (nz.co.k.tms.billing.ejb.ServiceManagerHome) initialContext.lookup(nz.co.k.tms.billing.ejb.ServiceManagerHome.JNDI_NAME);
         } finally {
            initialContext.close();
         }
      }
      return cachedRemoteHome;
   }

}
