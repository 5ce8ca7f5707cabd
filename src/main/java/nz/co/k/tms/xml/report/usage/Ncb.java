/*
 * Adds no fields or methods of its own: every member comes from NcbType, and the class is
 * Serializable.
 */
package nz.co.k.tms.xml.report.usage;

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
    } //-- nz.co.k.tms.xml.report.usage.Ncb()

}
