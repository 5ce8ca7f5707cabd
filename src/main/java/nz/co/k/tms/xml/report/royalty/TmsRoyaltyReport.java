package nz.co.k.tms.xml.report.royalty;

/**
 * Class TmsRoyaltyReport.
 * 
 */
public class TmsRoyaltyReport extends Object implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _orderItemList
     */
    private java.util.Vector _orderItemList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TmsRoyaltyReport() {
        super();
        _orderItemList = new java.util.Vector();
    } //-- nz.co.k.tms.xml.report.royalty.TmsRoyaltyReport()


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
            nz.co.k.tms.xml.report.royalty.OrderItem vOrderItem)
    throws java.lang.IndexOutOfBoundsException {
        _orderItemList.addElement(vOrderItem);
    } //-- void addOrderItem(nz.co.k.tms.xml.report.royalty.OrderItem) 

    /**
     * Method getOrderItem
     * 
     */
    public nz.co.k.tms.xml.report.royalty.OrderItem[] getOrderItem(
    ) {
        nz.co.k.tms.xml.report.royalty.OrderItem[] mArray = new nz.co.k.tms.xml.report.royalty.OrderItem[_orderItemList.size()];
        for (int index = 0; index < mArray.length; index++) {
            mArray[index] = (nz.co.k.tms.xml.report.royalty.OrderItem) _orderItemList.elementAt(index);
        }
        return mArray;
    } //-- nz.co.k.tms.xml.report.royalty.OrderItem[] getOrderItem() 

    /**
     * Method getOrderItemCount
     * 
     */
    public int getOrderItemCount(
    ) {
        return _orderItemList.size();
    } //-- int getOrderItemCount() 

}
