/*
 * Remote interface for RatingManager.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Remote interface for RatingManager.
 */
public interface RatingManager
   extends javax.ejb.EJBObject
{
}
