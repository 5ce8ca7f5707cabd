package nz.co.k.tms.xml.report.audit;

/**
 * Class Ncb.
 * 
 */
public class Ncb extends NcbType implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public Ncb() {
        // Adds nothing to NcbType; only the class tells it apart.
        super();
    } //-- nz.co.k.tms.xml.report.audit.Ncb()

}
