package nz.co.k.tms.xml.report.audit;

/**
 * Class NcbNoAccount.
 * 
 */
public class NcbNoAccount extends NcbType implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public NcbNoAccount() {
        // Same fields as NcbType; only the class tells it apart from Ncb.
        super();
    } //-- nz.co.k.tms.xml.report.audit.NcbNoAccount()

}
