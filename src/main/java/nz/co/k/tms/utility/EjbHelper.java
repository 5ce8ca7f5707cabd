/*
 * Creates references to six billing beans through one repeated pattern: get the home interface
 * from the matching Util class, call its no-argument create(), and return the result. No state is
 * shared or cached, so each call repeats both the lookup and the create. Every checked failure in
 * those two steps is logged at ERROR to the billing logger and rethrown as TmsGeneralException,
 * which is the only exception callers need to handle.
 */
package nz.co.k.tms.utility;

import nz.co.k.tms.billing.ejb.AccountManager;
import nz.co.k.tms.billing.ejb.AccountManagerHome;
import nz.co.k.tms.billing.ejb.AccountManagerUtil;
import nz.co.k.tms.billing.ejb.GeneralManager;
import nz.co.k.tms.billing.ejb.GeneralManagerHome;
import nz.co.k.tms.billing.ejb.GeneralManagerUtil;
import nz.co.k.tms.billing.ejb.NCBManager;
import nz.co.k.tms.billing.ejb.NCBManagerHome;
import nz.co.k.tms.billing.ejb.NCBManagerUtil;
import nz.co.k.tms.billing.ejb.OrderManager;
import nz.co.k.tms.billing.ejb.OrderManagerHome;
import nz.co.k.tms.billing.ejb.OrderManagerUtil;
import nz.co.k.tms.billing.ejb.RatingManager;
import nz.co.k.tms.billing.ejb.RatingManagerHome;
import nz.co.k.tms.billing.ejb.RatingManagerUtil;
import nz.co.k.tms.billing.ejb.ServiceManager;
import nz.co.k.tms.billing.ejb.ServiceManagerHome;
import nz.co.k.tms.billing.ejb.ServiceManagerUtil;
import nz.co.k.tms.exception.TmsGeneralException;

import org.apache.log4j.Level;

/**
 * Every method is static and follows the same shape, so a change to logging or error handling has
 * to be repeated in all six methods to keep them consistent.
 */
public class EjbHelper {
		/**
		 * Get a reference to the RatingManager bean.
		 * @return RatingManager
		 * @throws TmsGeneralException
		 */
		public static RatingManager getRatingManager()
				throws TmsGeneralException {
				
			// The null initial value is never returned: each path either returns the created bean
			// inside the try or leaves by throwing from a catch.
			RatingManager cdrRater = null;
			
			try {
			// Get a reference to the home interface for RatingManager
				RatingManagerHome ratingManagerHome = null;
				// The home has to come first because the bean reference is produced by calling
				// create() on it; a failure here skips create and jumps to the matching catch.
				ratingManagerHome = RatingManagerUtil.getHome();
				// create() takes no arguments, so the home must offer a no-argument create method;
				// nothing is kept, so each call to this method asks for a new reference.
				cdrRater = ratingManagerHome.create();
				return cdrRater;
			} catch (javax.naming.NamingException ex) {
				// The message is a fixed prefix plus ex.toString(), logged before the rethrow so
				// the detail is recorded even if a caller discards the TmsGeneralException.
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A naming exception was generated while getting reference to the rating manager. ").append( ex.toString()).toString());
				// Only the string form of the caught exception is handed on, so callers see its
				// class name and message text but not the original exception object.
				throw new TmsGeneralException(ex.toString());
			} catch (javax.ejb.CreateException ex) {
				// Under the EJB contract a home's create method may declare CreateException; it
				// gets the same log-then-wrap handling, and only the log prefix differs.
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A create exception was generated while getting reference to the rating manager. ").append( ex.toString()).toString());
				throw new TmsGeneralException(ex.toString());
			} catch (java.rmi.RemoteException ex) {
				// RemoteException covers failures in the remote call itself and is handled like
				// the other two cases.
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A remote exception was generated while getting reference to the rating manager. ").append( ex.toString()).toString());
				throw new TmsGeneralException(ex.toString());
			}
		}

		/**
		 * Get a reference to the ServiceManager bean.
		 * @return ServiceManager
		 * @throws TmsGeneralException
		 */
		public static ServiceManager getServiceManager()
				throws TmsGeneralException {
				
			ServiceManager serviceManager = null;
			
			try {
			// Get a reference to the home interface for ServiceManager
				ServiceManagerHome serviceManagerHome = null;
				// Same lookup-then-create order as getRatingManager, with the ServiceManager home
				// and bean types.
				serviceManagerHome = ServiceManagerUtil.getHome();
				serviceManager = serviceManagerHome.create();
				return serviceManager;
			} catch (javax.naming.NamingException ex) {
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A naming exception was generated while getting reference to the rating manager. ").append( ex.toString()).toString());
				throw new TmsGeneralException(ex.toString());
			} catch (javax.ejb.CreateException ex) {
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A create exception was generated while getting reference to the rating manager. ").append( ex.toString()).toString());
				throw new TmsGeneralException(ex.toString());
			} catch (java.rmi.RemoteException ex) {
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A remote exception was generated while getting reference to the rating manager. ").append( ex.toString()).toString());
				throw new TmsGeneralException(ex.toString());
			}
}
/**
		 * Get a reference to the NCBManager bean.
		 * @return NCBManager
		 * @throws TmsGeneralException
		 */
		public static NCBManager getNCBManager()
				throws TmsGeneralException {
				
			NCBManager ncbManager = null;
			
			try {
			// Get a reference to the home interface for NCBManager
				NCBManagerHome ncbManagerHome = null;
				// The NCBManager home is looked up first and its create() supplies the returned
				// reference.
				ncbManagerHome = NCBManagerUtil.getHome();
				ncbManager = ncbManagerHome.create();
				return ncbManager;
			} catch (javax.naming.NamingException ex) {
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A naming exception was generated while getting reference to the rating manager. ").append( ex.toString()).toString());
				throw new TmsGeneralException(ex.toString());
			} catch (javax.ejb.CreateException ex) {
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A create exception was generated while getting reference to the rating manager. ").append( ex.toString()).toString());
				throw new TmsGeneralException(ex.toString());
			} catch (java.rmi.RemoteException ex) {
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A remote exception was generated while getting reference to the rating manager. ").append( ex.toString()).toString());
				throw new TmsGeneralException(ex.toString());
			}
		}

		/**
		 * Get a reference to the OrderManager bean.
		 * @return OrderManager
		 * @throws TmsGeneralException
		 */
		public static OrderManager getOrderManager()
				throws TmsGeneralException {
				
			OrderManager orderManager = null;
			
			try {
			// Get a reference to the home interface for OrderManager
				OrderManagerHome orderManagerHome = null;
				orderManagerHome = OrderManagerUtil.getHome();
				orderManager = orderManagerHome.create();
				return orderManager;
			} catch (javax.naming.NamingException ex) {
				// Here the log prefix names the order manager, which is how these lines can be
				// told apart from those of the other methods in the billing log.
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A naming exception was generated while getting reference to the order manager. ").append( ex.toString()).toString());
				throw new TmsGeneralException(ex.toString());
			} catch (javax.ejb.CreateException ex) {
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A create exception was generated while getting reference to the order manager. ").append( ex.toString()).toString());
				throw new TmsGeneralException(ex.toString());
			} catch (java.rmi.RemoteException ex) {
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A remote exception was generated while getting reference to the order manager. ").append( ex.toString()).toString());
				throw new TmsGeneralException(ex.toString());
			}
		}
	/**
	 * Get a reference to the AccountManager bean.
	 * @return AccountManager
	 * @throws TmsGeneralException
	 */
	public static AccountManager getAccountManager()
			throws TmsGeneralException {
			
		AccountManager accountManager = null;
		
		try {
		// Get a reference to the home interface for AccountManager
			AccountManagerHome accountManagerHome = null;
			// Same two steps for the AccountManager bean: home lookup, then create.
			accountManagerHome = AccountManagerUtil.getHome();
			accountManager = accountManagerHome.create();
			return accountManager;
		} catch (javax.naming.NamingException ex) {
			// The prefix names the Account manager, and the exception text is appended after it.
			LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A naming exception was generated while getting reference to the Account manager. ").append( ex.toString()).toString());
			throw new TmsGeneralException(ex.toString());
		} catch (javax.ejb.CreateException ex) {
			LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A create exception was generated while getting reference to the Account manager. ").append( ex.toString()).toString());
			throw new TmsGeneralException(ex.toString());
		} catch (java.rmi.RemoteException ex) {
			LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A remote exception was generated while getting reference to the Account manager. ").append( ex.toString()).toString());
			throw new TmsGeneralException(ex.toString());
		}
	}

	/**
		 * Get a reference to the General Manager bean.
		 * @return General Manager
		 * @throws TmsGeneralException
		 */
		public static GeneralManager getGeneralManager()
				throws TmsGeneralException {
				
			GeneralManager gbean = null;
			
			try {
			// Get a reference to the home interface for GeneralManager
				GeneralManagerHome ghome = null;
				// The GeneralManager home is fetched and create() on it yields gbean, which is
				// returned directly.
				ghome = GeneralManagerUtil.getHome();
				gbean = ghome.create();
				return gbean;
			} catch (javax.naming.NamingException ex) {
				// Failures are logged with a General manager prefix and then rethrown as
				// TmsGeneralException, as in the other methods.
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A naming exception was generated while getting reference to the General manager. ").append( ex.toString()).toString());
				throw new TmsGeneralException(ex.toString());
			} catch (javax.ejb.CreateException ex) {
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A create exception was generated while getting reference to the General manager. ").append( ex.toString()).toString());
				throw new TmsGeneralException(ex.toString());
			} catch (java.rmi.RemoteException ex) {
				LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer( "A remote exception was generated while getting reference to the General manager. ").append( ex.toString()).toString());
				throw new TmsGeneralException(ex.toString());
			}
		}

}
