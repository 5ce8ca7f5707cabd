package nz.co.k.tms.billing;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import nz.co.k.tms.billing.settlement.buyline.BuyLineVoidMessageSender;
import nz.co.k.tms.utility.LogHelper;

import org.apache.log4j.Level;

/**
 * BillingEngine: the billing servlet, loaded on startup. It starts the BuyLine
 * void message sender, whose timer runs while this servlet has a context.
 */
public class BillingEngine extends HttpServlet {

	// the servlet context, null once the servlet is destroyed
	private ServletContext servletContext = null;

	/**
	 * BillingEngine::init starts the BuyLine void message sender
	 */
	public void init() throws ServletException {

		this.servletContext = super.getServletContext();

		new BuyLineVoidMessageSender(this);

		LogHelper.getBillingLogger().log(Level.INFO, "BillingEngine started.");
	}

	/**
	 * BillingEngine::getServletContext
	 * 
	 * @return the servlet context, or null once the servlet is destroyed
	 */
	public ServletContext getServletContext() {
		return this.servletContext;
	}

	/**
	 * BillingEngine::destroy lets the timers stop
	 */
	public void destroy() {

		this.servletContext = null;

		LogHelper.getBillingLogger().log(Level.INFO, "BillingEngine stopped.");
	}
}
