/*
 * Holds seven nullable billing properties with plain getters and setters, and no logic beyond
 * validation. Validation is handed to Castor's Validator, which checks the object against the
 * field rules set in ReportBillingTypeDescriptor; isValid wraps that check as a boolean. The class
 * is abstract, so instances come only from subclasses.
 */
package nz.co.k.tms.xml;

public abstract class ReportBillingType implements java.io.Serializable {
	private String _customerOnchargeRef;
	private java.util.Date _endDateTime;
	private org.exolab.castor.types.Date _invoiceDate;
	private String _loginName;
	private Integer _ncbId;
	private String _serviceCode;
	private java.util.Date _startDateTime;

	public ReportBillingType() {
		super();
	}

	public String getCustomerOnchargeRef() {
		return this._customerOnchargeRef;
	}

	public java.util.Date getEndDateTime() {
		return this._endDateTime;
	}

	public org.exolab.castor.types.Date getInvoiceDate() {
		return this._invoiceDate;
	}

	public String getLoginName() {
		return this._loginName;
	}

	public Integer getNcbId() {
		return this._ncbId;
	}

	public String getServiceCode() {
		return this._serviceCode;
	}

	public java.util.Date getStartDateTime() {
		return this._startDateTime;
	}

	/**
	 * Turns a ValidationException into false, so the caller loses the failure message; call
	 * validate directly when the reason is needed.
	 */
	public boolean isValid() {
		try {
			this.validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setCustomerOnchargeRef(final String customerOnchargeRef) {
		this._customerOnchargeRef = customerOnchargeRef;
	}

	public void setEndDateTime(final java.util.Date endDateTime) {
		this._endDateTime = endDateTime;
	}

	public void setInvoiceDate(final org.exolab.castor.types.Date invoiceDate) {
		this._invoiceDate = invoiceDate;
	}

	public void setLoginName(final String loginName) {
		this._loginName = loginName;
	}

	public void setNcbId(final Integer ncbId) {
		this._ncbId = ncbId;
	}

	public void setServiceCode(final String serviceCode) {
		this._serviceCode = serviceCode;
	}

	public void setStartDateTime(final java.util.Date startDateTime) {
		this._startDateTime = startDateTime;
	}

	/**
	 * A fresh Validator is created on each call, and any ValidationException it raises passes
	 * straight to the caller.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
