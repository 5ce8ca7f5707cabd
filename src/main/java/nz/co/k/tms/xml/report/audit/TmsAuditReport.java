package nz.co.k.tms.xml.report.audit;

/**
 * Class TmsAuditReport.
 * 
 */
public class TmsAuditReport extends Object implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _ncbNoAccountList
     */
    private java.util.Vector _ncbNoAccountList;

    /**
     * Field _ncbNoBillingAddressList
     */
    private java.util.Vector _ncbNoBillingAddressList;

    /**
     * Field _partialSettledOrderList
     */
    private java.util.Vector _partialSettledOrderList;

    /**
     * Field _nonRatedItemList
     */
    private java.util.Vector _nonRatedItemList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TmsAuditReport() {
        super();
        _ncbNoAccountList = new java.util.Vector();
        _ncbNoBillingAddressList = new java.util.Vector();
        _partialSettledOrderList = new java.util.Vector();
        _nonRatedItemList = new java.util.Vector();
    } //-- nz.co.k.tms.xml.report.audit.TmsAuditReport()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addNcbNoAccount
     * 
     * @param vNcbNoAccount
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addNcbNoAccount(
            nz.co.k.tms.xml.report.audit.NcbNoAccount vNcbNoAccount)
    throws java.lang.IndexOutOfBoundsException {
        _ncbNoAccountList.addElement(vNcbNoAccount);
    } //-- void addNcbNoAccount(nz.co.k.tms.xml.report.audit.NcbNoAccount) 

    /**
     * Method addNcbNoBillingAddress
     * 
     * @param vNcbNoBillingAddress
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addNcbNoBillingAddress(
            nz.co.k.tms.xml.report.audit.NcbNoBillingAddress vNcbNoBillingAddress)
    throws java.lang.IndexOutOfBoundsException {
        _ncbNoBillingAddressList.addElement(vNcbNoBillingAddress);
    } //-- void addNcbNoBillingAddress(nz.co.k.tms.xml.report.audit.NcbNoBillingAddress) 

    /**
     * Method addNonRatedItem
     * 
     * @param vNonRatedItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addNonRatedItem(
            nz.co.k.tms.xml.report.audit.NonRatedItem vNonRatedItem)
    throws java.lang.IndexOutOfBoundsException {
        _nonRatedItemList.addElement(vNonRatedItem);
    } //-- void addNonRatedItem(nz.co.k.tms.xml.report.audit.NonRatedItem) 

    /**
     * Method addPartialSettledOrder
     * 
     * @param vPartialSettledOrder
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addPartialSettledOrder(
            nz.co.k.tms.xml.report.audit.PartialSettledOrder vPartialSettledOrder)
    throws java.lang.IndexOutOfBoundsException {
        _partialSettledOrderList.addElement(vPartialSettledOrder);
    } //-- void addPartialSettledOrder(nz.co.k.tms.xml.report.audit.PartialSettledOrder) 

    /**
     * Method getNcbNoAccount
     * 
     */
    public nz.co.k.tms.xml.report.audit.NcbNoAccount[] getNcbNoAccount(
    ) {
        nz.co.k.tms.xml.report.audit.NcbNoAccount[] mArray = new nz.co.k.tms.xml.report.audit.NcbNoAccount[_ncbNoAccountList.size()];
        for (int index = 0; index < mArray.length; index++) {
            mArray[index] = (nz.co.k.tms.xml.report.audit.NcbNoAccount) _ncbNoAccountList.elementAt(index);
        }
        return mArray;
    } //-- nz.co.k.tms.xml.report.audit.NcbNoAccount[] getNcbNoAccount() 

    /**
     * Method getNcbNoAccountCount
     * 
     */
    public int getNcbNoAccountCount(
    ) {
        return _ncbNoAccountList.size();
    } //-- int getNcbNoAccountCount() 

    /**
     * Method getNcbNoBillingAddress
     * 
     */
    public nz.co.k.tms.xml.report.audit.NcbNoBillingAddress[] getNcbNoBillingAddress(
    ) {
        nz.co.k.tms.xml.report.audit.NcbNoBillingAddress[] mArray = new nz.co.k.tms.xml.report.audit.NcbNoBillingAddress[_ncbNoBillingAddressList.size()];
        for (int index = 0; index < mArray.length; index++) {
            mArray[index] = (nz.co.k.tms.xml.report.audit.NcbNoBillingAddress) _ncbNoBillingAddressList.elementAt(index);
        }
        return mArray;
    } //-- nz.co.k.tms.xml.report.audit.NcbNoBillingAddress[] getNcbNoBillingAddress() 

    /**
     * Method getNcbNoBillingAddressCount
     * 
     */
    public int getNcbNoBillingAddressCount(
    ) {
        return _ncbNoBillingAddressList.size();
    } //-- int getNcbNoBillingAddressCount() 

    /**
     * Method getNonRatedItem
     * 
     */
    public nz.co.k.tms.xml.report.audit.NonRatedItem[] getNonRatedItem(
    ) {
        nz.co.k.tms.xml.report.audit.NonRatedItem[] mArray = new nz.co.k.tms.xml.report.audit.NonRatedItem[_nonRatedItemList.size()];
        for (int index = 0; index < mArray.length; index++) {
            mArray[index] = (nz.co.k.tms.xml.report.audit.NonRatedItem) _nonRatedItemList.elementAt(index);
        }
        return mArray;
    } //-- nz.co.k.tms.xml.report.audit.NonRatedItem[] getNonRatedItem() 

    /**
     * Method getNonRatedItemCount
     * 
     */
    public int getNonRatedItemCount(
    ) {
        return _nonRatedItemList.size();
    } //-- int getNonRatedItemCount() 

    /**
     * Method getPartialSettledOrder
     * 
     */
    public nz.co.k.tms.xml.report.audit.PartialSettledOrder[] getPartialSettledOrder(
    ) {
        nz.co.k.tms.xml.report.audit.PartialSettledOrder[] mArray = new nz.co.k.tms.xml.report.audit.PartialSettledOrder[_partialSettledOrderList.size()];
        for (int index = 0; index < mArray.length; index++) {
            mArray[index] = (nz.co.k.tms.xml.report.audit.PartialSettledOrder) _partialSettledOrderList.elementAt(index);
        }
        return mArray;
    } //-- nz.co.k.tms.xml.report.audit.PartialSettledOrder[] getPartialSettledOrder() 

    /**
     * Method getPartialSettledOrderCount
     * 
     */
    public int getPartialSettledOrderCount(
    ) {
        return _partialSettledOrderList.size();
    } //-- int getPartialSettledOrderCount() 

}
