package nz.co.k.tms.xml.report.settlement;

import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Class SettlementReportTypeDescriptor.
 */
@SuppressWarnings("all")
public class SettlementReportTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field nsPrefix.
     */
    private java.lang.String nsPrefix;

    /**
     * Field nsURI.
     */
    private java.lang.String nsURI;

    /**
     * Field xmlName.
     */
    private java.lang.String xmlName;

    /**
     * Field identity.
     */
    private XMLFieldDescriptor identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public SettlementReportTypeDescriptor() {
        // There is no parent descriptor, since getExtends returns null; the ncb list below is this
        // type's only field.
        super();
        nsURI = "http://www.k.co.nz/schemas/tms/settlementReport";
        xmlName = "settlementReportType";
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;

        //-- _ncbList
        desc = new XMLFieldDescriptorImpl(nz.co.k.tms.xml.report.settlement.Ncb.class, "_ncbList", "ncb", NodeType.Element);
        // Field _ncbList maps to repeated ncb child elements; getValue hands out a fresh array
        // copy, so marshalling sees a snapshot.
        handler = new XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                SettlementReportType target = (SettlementReportType) object;
                return target.getNcb();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    SettlementReportType target = (SettlementReportType) object;
                    // Called once per ncb element while unmarshalling; each call appends, so
                    // document order is kept.
                    target.addNcb( (nz.co.k.tms.xml.report.settlement.Ncb) value);
                } catch (java.lang.Exception ex) {
                    // A failed cast or add surfaces as IllegalStateException carrying only the
                    // text of the original exception.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(final java.lang.Object parent) {
                // The parent argument is ignored; every ncb element gets a new empty Ncb to fill.
                return new nz.co.k.tms.xml.report.settlement.Ncb();
            }
        };
        desc.setHandler(handler);
        // Marks the field as a collection, so values are passed through the handler one element at
        // a time.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // Zero ncb elements is valid, and no maximum is set, so any count is accepted.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- SettlementReportTypeDescriptor() 


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return AccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends.
     * 
     * @return ClassDescriptor
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        // This type is a root, with no parent descriptor.
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity.
     * 
     * @return FieldDescriptor
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Always null here; the ncb list has no identity field.
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return Class
     */
    public java.lang.Class getJavaClass(
    ) {
        return nz.co.k.tms.xml.report.settlement.SettlementReportType.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return String
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return String
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return TypeValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return String
     */
    public java.lang.String getXMLName(
    ) {
        return xmlName;
    } //-- java.lang.String getXMLName() 

}
