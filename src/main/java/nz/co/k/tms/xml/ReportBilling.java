package nz.co.k.tms.xml;

/**
 * Class ReportBilling: element reportBilling of type reportBillingType.
 */
public class ReportBilling extends ReportBillingType
		implements java.io.Serializable {

	/**
	 * Adds nothing to ReportBillingType; the class stands for the reportBilling element.
	 */
	public ReportBilling() {
		super();
	}

}
