package nz.co.k.tms.xml.report.billing;

/**
 * Class Order.
 * 
 */
public class Order extends Object implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _startDate
     */
    private java.util.Date _startDate;

    /**
     * Field _endDate
     */
    private java.util.Date _endDate;

    /**
     * Field _invoiceDate
     */
    private java.util.Date _invoiceDate;

    /**
     * Field _orderItemList
     */
    private java.util.Vector _orderItemList;

    /**
     * Field _settlementList
     */
    private java.util.Vector _settlementList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Order() {
        super();
        _orderItemList = new java.util.Vector();
        _settlementList = new java.util.Vector();
    } //-- nz.co.k.tms.xml.report.billing.Order()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addOrderItem
     * 
     * @param vOrderItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addOrderItem(
            nz.co.k.tms.xml.report.billing.OrderItem vOrderItem)
    throws java.lang.IndexOutOfBoundsException {
        _orderItemList.addElement(vOrderItem);
    } //-- void addOrderItem(nz.co.k.tms.xml.report.billing.OrderItem) 

    /**
     * Method addSettlement
     * 
     * @param vSettlement
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addSettlement(
            nz.co.k.tms.xml.report.billing.Settlement vSettlement)
    throws java.lang.IndexOutOfBoundsException {
        _settlementList.addElement(vSettlement);
    } //-- void addSettlement(nz.co.k.tms.xml.report.billing.Settlement) 

    /**
     * Returns the value of field 'endDate'.
     * 
     * @return the value of field 'endDate'.
     */
    public java.util.Date getEndDate(
    ) {
        return this._endDate;
    } //-- java.util.Date getEndDate() 

    /**
     * Returns the value of field 'invoiceDate'.
     * 
     * @return the value of field 'invoiceDate'.
     */
    public java.util.Date getInvoiceDate(
    ) {
        return this._invoiceDate;
    } //-- java.util.Date getInvoiceDate() 

    /**
     * Method getOrderItem
     * 
     */
    public nz.co.k.tms.xml.report.billing.OrderItem[] getOrderItem(
    ) {
        nz.co.k.tms.xml.report.billing.OrderItem[] mArray = new nz.co.k.tms.xml.report.billing.OrderItem[_orderItemList.size()];
        for (int index = 0; index < mArray.length; index++) {
            mArray[index] = (nz.co.k.tms.xml.report.billing.OrderItem) _orderItemList.elementAt(index);
        }
        return mArray;
    } //-- nz.co.k.tms.xml.report.billing.OrderItem[] getOrderItem() 

    /**
     * Method getSettlement
     * 
     */
    public nz.co.k.tms.xml.report.billing.Settlement[] getSettlement(
    ) {
        nz.co.k.tms.xml.report.billing.Settlement[] mArray = new nz.co.k.tms.xml.report.billing.Settlement[_settlementList.size()];
        for (int index = 0; index < mArray.length; index++) {
            mArray[index] = (nz.co.k.tms.xml.report.billing.Settlement) _settlementList.elementAt(index);
        }
        return mArray;
    } //-- nz.co.k.tms.xml.report.billing.Settlement[] getSettlement() 

    /**
     * Returns the value of field 'startDate'.
     * 
     * @return the value of field 'startDate'.
     */
    public java.util.Date getStartDate(
    ) {
        return this._startDate;
    } //-- java.util.Date getStartDate() 

    /**
     * Sets the value of field 'endDate'.
     * 
     * @param endDate the value of field 'endDate'.
     */
    public void setEndDate(
            java.util.Date endDate) {
        this._endDate = endDate;
    } //-- void setEndDate(java.util.Date) 

    /**
     * Sets the value of field 'invoiceDate'.
     * 
     * @param invoiceDate the value of field 'invoiceDate'.
     */
    public void setInvoiceDate(
            java.util.Date invoiceDate) {
        this._invoiceDate = invoiceDate;
    } //-- void setInvoiceDate(java.util.Date) 

    /**
     * Sets the value of field 'startDate'.
     * 
     * @param startDate the value of field 'startDate'.
     */
    public void setStartDate(
            java.util.Date startDate) {
        this._startDate = startDate;
    } //-- void setStartDate(java.util.Date) 

}
