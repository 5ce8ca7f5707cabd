package nz.co.k.tms.xml.report.settlement;

/**
 * Class ChildNcb.
 * 
 */
public class ChildNcb extends NcbType implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public ChildNcb() {
        super();
    } //-- nz.co.k.tms.xml.report.settlement.ChildNcb()

}
