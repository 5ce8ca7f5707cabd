/*
 * Home interface for GeneralManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Home interface for GeneralManager.
 */
public interface GeneralManagerHome
   extends javax.ejb.EJBHome
{
   /**
    * Name relative to java:comp/env, for components with an ejb reference to GeneralManager.
    */
   public static final String COMP_NAME="java:comp/env/ejb/GeneralManager";
   /**
    * Global name GeneralManagerUtil.getHome looks up once and caches.
    */
   public static final String JNDI_NAME="GeneralManager";

   public nz.co.k.tms.billing.ejb.GeneralManager create()
      throws javax.ejb.CreateException,java.rmi.RemoteException;

}
