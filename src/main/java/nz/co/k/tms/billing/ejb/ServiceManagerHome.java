/*
 * Home interface for ServiceManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Home interface for ServiceManager.
 */
public interface ServiceManagerHome
   extends javax.ejb.EJBHome
{
   /**
    * Name relative to the bean environment, for callers that declare an EJB reference.
    * ServiceManagerUtil looks up JNDI_NAME instead.
    */
   public static final String COMP_NAME="java:comp/env/ejb/ServiceManager";
   public static final String JNDI_NAME="ServiceManager";

   public nz.co.k.tms.billing.ejb.ServiceManager create()
      throws javax.ejb.CreateException,java.rmi.RemoteException;

}
