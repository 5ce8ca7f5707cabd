package nz.co.k.tms.xml.report.audit;

/**
 * Class NcbNoBillingAddress.
 * 
 */
public class NcbNoBillingAddress extends NcbType implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public NcbNoBillingAddress() {
        // Same fields as NcbType; only the class tells it apart from the other NcbType kinds.
        super();
    } //-- nz.co.k.tms.xml.report.audit.NcbNoBillingAddress()

}
