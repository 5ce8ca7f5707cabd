/*
 * Utility class for GeneralManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Utility class for GeneralManager.
 */
public class GeneralManagerUtil
{
   /** Cached remote home (EJBHome). Uses lazy loading to obtain its value (loaded by getHome() methods). */
   private static nz.co.k.tms.billing.ejb.GeneralManagerHome cachedRemoteHome = null;

   /**
    * Obtain remote home interface from default initial context
    * @return Home interface for GeneralManager. Lookup using JNDI_NAME
    */
   public static nz.co.k.tms.billing.ejb.GeneralManagerHome getHome() throws javax.naming.NamingException
   {
      if (cachedRemoteHome == null) {
         javax.naming.InitialContext initialContext = new javax.naming.InitialContext();
         try {
            cachedRemoteHome = (nz.co.k.tms.billing.ejb.GeneralManagerHome) initialContext.lookup(nz.co.k.tms.billing.ejb.GeneralManagerHome.JNDI_NAME);
         } finally {
            initialContext.close();
         }
      }
      return cachedRemoteHome;
   }

}
