package nz.co.k.tms.xml.report.settlement;

/**
 * Class SettlementReportType.
 * 
 */
public abstract class SettlementReportType extends Object implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _ncbList
     */
    private java.util.Vector _ncbList;


      //----------------/
     //- Constructors -/
    //----------------/

    public SettlementReportType() {
        super();
        // Starts empty, so getNcb returns a zero-length array, never null, before any add.
        _ncbList = new java.util.Vector();
    } //-- nz.co.k.tms.xml.report.settlement.SettlementReportType()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addNcb
     * 
     * @param vNcb
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addNcb(
            nz.co.k.tms.xml.report.settlement.Ncb vNcb)
    throws java.lang.IndexOutOfBoundsException {
        // Appends in call order; null and duplicate entries are kept as given.
        _ncbList.addElement(vNcb);
    } //-- void addNcb(nz.co.k.tms.xml.report.settlement.Ncb) 

    /**
     * Method getNcb
     * 
     */
    public nz.co.k.tms.xml.report.settlement.Ncb[] getNcb(
    ) {
        // Builds a new array on each call; changing the array leaves the list untouched, though
        // the Ncb elements are shared.
        nz.co.k.tms.xml.report.settlement.Ncb[] mArray = new nz.co.k.tms.xml.report.settlement.Ncb[_ncbList.size()];
        for (int index = 0; index < mArray.length; index++) {
            mArray[index] = (nz.co.k.tms.xml.report.settlement.Ncb) _ncbList.elementAt(index);
        }
        return mArray;
    } //-- nz.co.k.tms.xml.report.settlement.Ncb[] getNcb() 

    /**
     * Method getNcbCount
     * 
     */
    public int getNcbCount(
    ) {
        return _ncbList.size();
    } //-- int getNcbCount() 

}
