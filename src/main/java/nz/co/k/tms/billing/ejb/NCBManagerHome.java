/*
 * Home interface for NCBManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Home interface for NCBManager.
 */
public interface NCBManagerHome
   extends javax.ejb.EJBHome
{
   public static final String COMP_NAME="java:comp/env/ejb/NCBManager";
   public static final String JNDI_NAME="NCBManager";

   public nz.co.k.tms.billing.ejb.NCBManager create()
      throws javax.ejb.CreateException,java.rmi.RemoteException;

}
