package nz.co.k.tms.xml.report.billing;

/**
 * Class Settlement.
 * 
 */
public class Settlement extends Object implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _amount
     */
    private java.math.BigDecimal _amount;

    /**
     * Field _brandName
     */
    private java.lang.String _brandName;

    /**
     * Field _currencyCode
     */
    private java.lang.String _currencyCode;

    /**
     * Field _transactionDateTime
     */
    private java.util.Date _transactionDateTime;

    /**
     * Field _receipt
     */
    private java.lang.String _receipt;

    /**
     * Field _signature
     */
    private java.lang.String _signature;

    /**
     * Field _completionRef
     */
    private java.lang.String _completionRef;


      //----------------/
     //- Constructors -/
    //----------------/

    public Settlement() {
        super();
    } //-- nz.co.k.tms.xml.report.billing.Settlement()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'amount'.
     * 
     * @return the value of field 'amount'.
     */
    public java.math.BigDecimal getAmount(
    ) {
        return this._amount;
    } //-- java.math.BigDecimal getAmount() 

    /**
     * Returns the value of field 'brandName'.
     * 
     * @return the value of field 'brandName'.
     */
    public java.lang.String getBrandName(
    ) {
        return this._brandName;
    } //-- java.lang.String getBrandName() 

    /**
     * Returns the value of field 'completionRef'.
     * 
     * @return the value of field 'completionRef'.
     */
    public java.lang.String getCompletionRef(
    ) {
        return this._completionRef;
    } //-- java.lang.String getCompletionRef() 

    /**
     * Returns the value of field 'currencyCode'.
     * 
     * @return the value of field 'currencyCode'.
     */
    public java.lang.String getCurrencyCode(
    ) {
        return this._currencyCode;
    } //-- java.lang.String getCurrencyCode() 

    /**
     * Returns the value of field 'receipt'.
     * 
     * @return the value of field 'receipt'.
     */
    public java.lang.String getReceipt(
    ) {
        return this._receipt;
    } //-- java.lang.String getReceipt() 

    /**
     * Returns the value of field 'signature'.
     * 
     * @return the value of field 'signature'.
     */
    public java.lang.String getSignature(
    ) {
        return this._signature;
    } //-- java.lang.String getSignature() 

    /**
     * Returns the value of field 'transactionDateTime'.
     * 
     * @return the value of field 'transactionDateTime'.
     */
    public java.util.Date getTransactionDateTime(
    ) {
        return this._transactionDateTime;
    } //-- java.util.Date getTransactionDateTime() 

    /**
     * Sets the value of field 'amount'.
     * 
     * @param amount the value of field 'amount'.
     */
    public void setAmount(
            java.math.BigDecimal amount) {
        this._amount = amount;
    } //-- void setAmount(java.math.BigDecimal) 

    /**
     * Sets the value of field 'brandName'.
     * 
     * @param brandName the value of field 'brandName'.
     */
    public void setBrandName(
            java.lang.String brandName) {
        this._brandName = brandName;
    } //-- void setBrandName(java.lang.String) 

    /**
     * Sets the value of field 'completionRef'.
     * 
     * @param completionRef the value of field 'completionRef'.
     */
    public void setCompletionRef(
            java.lang.String completionRef) {
        this._completionRef = completionRef;
    } //-- void setCompletionRef(java.lang.String) 

    /**
     * Sets the value of field 'currencyCode'.
     * 
     * @param currencyCode the value of field 'currencyCode'.
     */
    public void setCurrencyCode(
            java.lang.String currencyCode) {
        this._currencyCode = currencyCode;
    } //-- void setCurrencyCode(java.lang.String) 

    /**
     * Sets the value of field 'receipt'.
     * 
     * @param receipt the value of field 'receipt'.
     */
    public void setReceipt(
            java.lang.String receipt) {
        this._receipt = receipt;
    } //-- void setReceipt(java.lang.String) 

    /**
     * Sets the value of field 'signature'.
     * 
     * @param signature the value of field 'signature'.
     */
    public void setSignature(
            java.lang.String signature) {
        this._signature = signature;
    } //-- void setSignature(java.lang.String) 

    /**
     * Sets the value of field 'transactionDateTime'.
     * 
     * @param transactionDateTime the value of field 'transactionDateTime'.
     */
    public void setTransactionDateTime(
            java.util.Date transactionDateTime) {
        this._transactionDateTime = transactionDateTime;
    } //-- void setTransactionDateTime(java.util.Date) 

}
