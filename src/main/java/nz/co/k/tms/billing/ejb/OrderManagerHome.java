/*
 * Home interface for OrderManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Home interface for OrderManager.
 */
public interface OrderManagerHome
   extends javax.ejb.EJBHome
{
   public static final String COMP_NAME="java:comp/env/ejb/OrderManager";
   public static final String JNDI_NAME="OrderManager";

   public nz.co.k.tms.billing.ejb.OrderManager create()
      throws javax.ejb.CreateException,java.rmi.RemoteException;

}
