package nz.co.k.tms.xml.report.settlement;

import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class RoleDescriptor.
 */
@SuppressWarnings("all")
public class RoleDescriptor extends NcbRoleTypeDescriptor {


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

    public RoleDescriptor() {
        // The parent constructor runs first; the assignments below then set this type's own
        // private namespace and element name.
        super();
        // Links a separate NcbRoleTypeDescriptor as the parent without flattening its fields into
        // this descriptor; getExtends returns that instance.
        setExtendsWithoutFlatten(new NcbRoleTypeDescriptor());
        // Namespace and name must both match the document: a role element in this namespace
        // unmarshals to Role.
        nsURI = "http://www.k.co.nz/schemas/tms/settlementReport";
        xmlName = "role";
    } //-- RoleDescriptor() 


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
        // No access mode is declared for this type.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends.
     * 
     * @return ClassDescriptor
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        return super.getExtends();
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity.
     * 
     * @return FieldDescriptor
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // identity is never assigned in this class, so the parent's identity is always used.
        return  identity == null ? super.getIdentity() : identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return Class
     */
    public java.lang.Class getJavaClass(
    ) {
        return nz.co.k.tms.xml.report.settlement.Role.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return String
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // nsPrefix is never assigned, so this is always null and no prefix is declared.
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
        // The descriptor serves as its own type validator.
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
