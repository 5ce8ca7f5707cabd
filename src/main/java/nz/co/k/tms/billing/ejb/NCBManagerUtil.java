/*
 * Utility class for NCBManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Utility class for NCBManager.
 */
public class NCBManagerUtil
{
   /** Cached remote home (EJBHome). Uses lazy loading to obtain its value (loaded by getHome() methods). */
   private static nz.co.k.tms.billing.ejb.NCBManagerHome cachedRemoteHome = null;

   /**
    * Obtain remote home interface from default initial context
    * @return Home interface for NCBManager. Lookup using JNDI_NAME
    */
   public static nz.co.k.tms.billing.ejb.NCBManagerHome getHome() throws javax.naming.NamingException
   {
      if (cachedRemoteHome == null) {
         javax.naming.InitialContext initialContext = new javax.naming.InitialContext();
         try {
            cachedRemoteHome = (nz.co.k.tms.billing.ejb.NCBManagerHome) initialContext.lookup(nz.co.k.tms.billing.ejb.NCBManagerHome.JNDI_NAME);
         } finally {
            initialContext.close();
         }
      }
      return cachedRemoteHome;
   }

}
