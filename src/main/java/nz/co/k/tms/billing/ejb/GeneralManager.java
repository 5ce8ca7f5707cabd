/*
 * Remote interface for GeneralManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Remote interface for GeneralManager.
 */
public interface GeneralManager
   extends javax.ejb.EJBObject
{
   public nz.co.k.tms.billing.ejb.BrandData findBrandById( java.lang.Integer brandId )
      throws java.rmi.RemoteException,javax.ejb.FinderException,nz.co.k.tms.exception.TmsBillingException;

   /**
    * Returns the stored value plus one, or the row's start_value once that would pass maxValue
    * (stored 99, maxValue 99 gives start_value); an unknown key throws TmsBillingException.
    */
   public java.lang.Integer incrementSystemProfileValue( java.lang.String key, int maxValue )
      throws java.rmi.RemoteException,nz.co.k.tms.exception.TmsBillingException;

}
