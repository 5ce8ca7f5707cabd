/*
 * Utility class for RatingManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Utility class for RatingManager.
 */
public class RatingManagerUtil
{
   /** Cached remote home (EJBHome). Uses lazy loading to obtain its value (loaded by getHome() methods). */
   private static nz.co.k.tms.billing.ejb.RatingManagerHome cachedRemoteHome = null;

   /**
    * Obtain remote home interface from default initial context
    * @return Home interface for RatingManager. Lookup using JNDI_NAME
    */
   public static nz.co.k.tms.billing.ejb.RatingManagerHome getHome() throws javax.naming.NamingException
   {
      if (cachedRemoteHome == null) {
         javax.naming.InitialContext initialContext = new javax.naming.InitialContext();
         try {
            cachedRemoteHome = (nz.co.k.tms.billing.ejb.RatingManagerHome) initialContext.lookup(nz.co.k.tms.billing.ejb.RatingManagerHome.JNDI_NAME);
         } finally {
            initialContext.close();
         }
      }
      return cachedRemoteHome;
   }

}
