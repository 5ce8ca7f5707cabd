/*
 * Returns a log4j Logger for a fixed category name per subsystem; Logger.getLogger returns the
 * same instance for the same name, so calling these methods repeatedly is cheap.
 */
package nz.co.k.tms.utility;

import org.apache.log4j.Logger;

public class LogHelper {
	public static Logger getAuthenticationLogger(){
		Logger category = Logger.getLogger("nz.co.k.tms.authentication");
		return category;
		
	}
	public static Logger getMediationLogger(){
		Logger category = Logger.getLogger("nz.co.k.tms.mediation");
		return category;
		
	}
	public static Logger getRatingLogger(){
		Logger category = Logger.getLogger("nz.co.k.tms.rating");
		return category;
	}
	public static Logger getBillingLogger(){
		Logger category = Logger.getLogger("nz.co.k.tms.billing");
		return category;
	}
	public static Logger getBuyLineLogger(){
		// The name sits under the billing category, so by log4j's hierarchy it inherits billing's
		// level and appenders unless configured on its own.
		Logger category = Logger.getLogger("nz.co.k.tms.billing.settlement.buyline");
		return category;
	}
}
