package nz.co.k.tms.xml.report.settlement;

/**
 * Class Ncb.
 * 
 */
public class Ncb extends NcbType implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public Ncb() {
        super();
    } //-- nz.co.k.tms.xml.report.settlement.Ncb()

}
