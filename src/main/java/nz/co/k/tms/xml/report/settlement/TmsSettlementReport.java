/*
 * Adds Castor entry points to the report root, which inherits its content from
 * SettlementReportType. The marshal methods hand this object to Castor's static Marshaller, which
 * writes to a Writer or to a SAX ContentHandler. unmarshal reads a whole document from a Reader
 * and returns a new instance. validate runs Castor's Validator over the object, and isValid turns
 * that result into a boolean.
 */
package nz.co.k.tms.xml.report.settlement;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class TmsSettlementReport.
 */
@SuppressWarnings("all")
public class TmsSettlementReport extends SettlementReportType implements java.io.Serializable {


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid.
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        // Only a ValidationException becomes false. Any other exception thrown during validation
        // still propagates to the caller.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return TmsSettlementReport
     */
    public static nz.co.k.tms.xml.report.settlement.TmsSettlementReport unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The result is cast to TmsSettlementReport, so the reader must hold a document whose root
        // Castor maps to this class.
        return (nz.co.k.tms.xml.report.settlement.TmsSettlementReport) Unmarshaller.unmarshal(nz.co.k.tms.xml.report.settlement.TmsSettlementReport.class, reader);
    } //-- nz.co.k.tms.xml.report.settlement.TmsSettlementReport unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // The first failing check throws ValidationException out of this method, so callers see
        // only one failure per call.
        validator.validate(this);
    } //-- void validate() 

}
