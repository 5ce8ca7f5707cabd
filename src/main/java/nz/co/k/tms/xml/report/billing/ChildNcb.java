package nz.co.k.tms.xml.report.billing;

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
    } //-- nz.co.k.tms.xml.report.billing.ChildNcb()

}
