/*
 * Home interface for RatingManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Home interface for RatingManager.
 */
public interface RatingManagerHome
   extends javax.ejb.EJBHome
{
   /**
    * Name relative to the bean environment, for callers that declare an EJB reference.
    * RatingManagerUtil looks up JNDI_NAME instead.
    */
   public static final String COMP_NAME="java:comp/env/ejb/RatingManager";
   public static final String JNDI_NAME="RatingManager";

   public nz.co.k.tms.billing.ejb.RatingManager create()
      throws javax.ejb.CreateException,java.rmi.RemoteException;

}
