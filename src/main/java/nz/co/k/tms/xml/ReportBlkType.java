/*
 * Abstract holder for a single ReportBilling child, with the same validate and isValid pair as
 * ReportBillingType.
 */
package nz.co.k.tms.xml;

public abstract class ReportBlkType implements java.io.Serializable {
	private ReportBilling _reportBilling;

	public ReportBlkType() {
		super();
	}

	public ReportBilling getReportBilling() {
		return this._reportBilling;
	}

	public boolean isValid() {
		try {
			this.validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setReportBilling(final ReportBilling reportBilling) {
		this._reportBilling = reportBilling;
	}

	/**
	 * Checks the object against ReportBlkTypeDescriptor, where reportBilling is required, so a
	 * null child fails validation.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
