/*
 * Tells Castor how to turn a SettlementType object into a settlementType element in the settlement
 * report namespace, and how to read it back. The constructor registers seven field descriptors,
 * and each is mapped to an XML attribute. Each descriptor pairs a handler with a validator. The
 * handler casts the target to SettlementType and calls its getter or setter. The validator checks
 * the value. The getters below only report fixed metadata, such as the Java class, the element
 * name and the namespace. Castor reads this metadata when it marshals, unmarshals or validates.
 */
package nz.co.k.tms.xml.report.settlement;

import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.DateFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.DecimalValidator;
import org.exolab.castor.xml.validators.StringValidator;

/**
 * Class SettlementTypeDescriptor.
 */
@SuppressWarnings("all")
public class SettlementTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public SettlementTypeDescriptor() {
        super();
        // getNameSpaceURI and getXMLName later return these two values. nsPrefix is never assigned
        // in this class, so getNameSpacePrefix returns null.
        nsURI = "http://www.k.co.nz/schemas/tms/settlementReport";
        xmlName = "settlementType";
        // These three locals are reused by every field block below. Each block must finish wiring
        // its own desc before the next block reassigns the variables.
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;

        //-- _amount
        desc = new XMLFieldDescriptorImpl(java.math.BigDecimal.class, "_amount", "amount", NodeType.Attribute);
        // The handler gets a reference to this descriptor. Reads and writes of the amount go
        // through SettlementType.getAmount and setAmount.
        handler = new AmountHandler(this);
        desc.setHandler(handler);
        desc.setImmutable(true);
        // The validator is attached after registration. This still works because the same desc
        // object is what was registered.
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // No bounds or digit limits are set on this DecimalValidator, so it adds only its default
        // decimal checks.
        DecimalValidator amountValidator = new DecimalValidator();
        fieldValidator.setValidator(amountValidator);
        desc.setValidator(fieldValidator);

        //-- _brandName
        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_brandName", "brandName", NodeType.Attribute);
        desc.setImmutable(true);
        handler = new BrandNameHandler(this);
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        StringValidator brandNameValidator = new StringValidator();
        // The "preserve" setting follows the XML Schema whiteSpace facet: the attribute text is
        // kept exactly as given, with no trimming or collapsing of spaces.
        brandNameValidator.setWhiteSpace("preserve");
        fieldValidator.setValidator(brandNameValidator);
        desc.setValidator(fieldValidator);

        //-- _currencyCode
        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_currencyCode", "currencyCode", NodeType.Attribute);
        desc.setImmutable(true);
        // Same pattern as brandName: a String attribute whose raw text is checked by a preserving
        // StringValidator.
        handler = new CurrencyCodeHandler(this);
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        StringValidator currencyCodeValidator = new StringValidator();
        currencyCodeValidator.setWhiteSpace("preserve");
        fieldValidator.setValidator(currencyCodeValidator);
        desc.setValidator(fieldValidator);

        //-- _transactionDateTime
        desc = new XMLFieldDescriptorImpl(java.util.Date.class, "_transactionDateTime", "transactionDateTime", NodeType.Attribute);
        handler = new TransactionDateTimeHandler(this);
        // The raw handler is wrapped in DateFieldHandler, which converts between java.util.Date
        // and the attribute's text form. TransactionDateTimeHandler therefore only ever sees Date
        // values.
        desc.setHandler(new DateFieldHandler(handler));
        desc.setImmutable(true);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // No type validator is set for the date, so only the FieldValidator's own checks apply to
        // this attribute.
        desc.setValidator(fieldValidator);

        //-- _receipt
        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_receipt", "receipt", NodeType.Attribute);
        desc.setImmutable(true);
        // Receipt, signature and completionRef repeat the String pattern. Only the attribute name
        // and the setter the handler calls differ.
        handler = new ReceiptHandler(this);
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        StringValidator receiptValidator = new StringValidator();
        receiptValidator.setWhiteSpace("preserve");
        fieldValidator.setValidator(receiptValidator);
        desc.setValidator(fieldValidator);

        //-- _signature
        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_signature", "signature", NodeType.Attribute);
        desc.setImmutable(true);
        handler = new SignatureHandler(this);
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        StringValidator signatureValidator = new StringValidator();
        signatureValidator.setWhiteSpace("preserve");
        fieldValidator.setValidator(signatureValidator);
        desc.setValidator(fieldValidator);

        //-- _completionRef
        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_completionRef", "completionRef", NodeType.Attribute);
        desc.setImmutable(true);
        handler = new CompletionRefHandler(this);
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        StringValidator completionRefValidator = new StringValidator();
        completionRefValidator.setWhiteSpace("preserve");
        fieldValidator.setValidator(completionRefValidator);
        desc.setValidator(fieldValidator);
    } //-- SettlementTypeDescriptor() 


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
        // Returns null, so this descriptor declares no access mode.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends.
     * 
     * @return ClassDescriptor
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        // Returns null, so SettlementType is described with no parent class descriptor.
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity.
     * 
     * @return FieldDescriptor
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // identity is never assigned, so this returns null: settlementType has no identity field.
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return Class
     */
    public java.lang.Class getJavaClass(
    ) {
        // Castor creates instances of this class for the element. It must match the SettlementType
        // casts in every handler, or those casts fail.
        return nz.co.k.tms.xml.report.settlement.SettlementType.class;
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
        // The descriptor serves as its own TypeValidator, so validating a SettlementType runs the
        // field validators attached in the constructor.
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
