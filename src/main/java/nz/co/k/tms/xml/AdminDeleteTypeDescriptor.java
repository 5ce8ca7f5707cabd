/*
 * Tells the Castor XML framework how an AdminDeleteType maps to the "adminDeleteType" element in
 * the namespace held in nsURI. The constructor registers three child elements in sequence order: a
 * required single ncb, then any number of ncbService and ncbAddress elements. Each element gets a
 * handler that reads through the bean's getters and writes through setNcb or the add methods, so
 * unmarshalling builds the lists one element at a time. Class objects are looked up by name once
 * and cached in static fields that all instances share. The remaining methods report the
 * namespace, XML name and Java class, and return this descriptor as its own validator.
 */
package nz.co.k.tms.xml;

/**
 * Class AdminDeleteTypeDescriptor.
 */
public class AdminDeleteTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    /**
     * Field nsPrefix
     */
    private java.lang.String nsPrefix;

    /**
     * Field nsURI
     */
    private java.lang.String nsURI;

    /**
     * Field xmlName
     */
    private java.lang.String xmlName;

    /**
     * Each cache starts null and is filled by the first constructor or getJavaClass call that
     * needs it; later calls reuse the stored Class instead of calling forName again.
     */
    static java.lang.Class ncbClass = null;
    static java.lang.Class ncbServiceClass = null;
    static java.lang.Class ncbAddressClass = null;
    static java.lang.Class adminDeleteTypeClass = null;


      //----------------/
     //- Constructors -/
    //----------------/

    public AdminDeleteTypeDescriptor() {
        super();
        // nsPrefix is never assigned, so getNameSpacePrefix returns null and no prefix is set for
        // marshalling.
        nsURI = "http://www.k.co.nz/schemas/tms";
        xmlName = "adminDeleteType";
        
          //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for each field in turn, so each field's setValidator call
        // must come after its own new FieldValidator and before the next field's descriptor is
        // built.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler         handler        = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _ncb
        java.lang.Class ncbFieldClass;
        if (ncbClass == null) {
            try {
                ncbFieldClass = java.lang.Class.forName("nz.co.k.tms.xml.Ncb");
            } catch (java.lang.ClassNotFoundException e) {
                // The checked ClassNotFoundException becomes an Error so the constructor needs no
                // throws clause; a missing class makes building the descriptor fail outright.
                throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
            ncbClass = ncbFieldClass;
        }
        else {
            ncbFieldClass = ncbClass;
        }
        // Maps the Java field "_ncb" to a child element named "ncb"; the NodeType makes it an
        // element rather than an attribute or text.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(ncbFieldClass, "_ncb", "ncb", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                AdminDeleteType target = (AdminDeleteType) object;
                return target.getNcb();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    AdminDeleteType target = (AdminDeleteType) object;
                    target.setNcb( (Ncb) value);
                } catch (java.lang.Exception ex) {
                    // Any failure here, such as a value that is not an Ncb and so fails the cast,
                    // reaches the caller as an IllegalStateException carrying only the original
                    // exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies an empty Ncb for the framework to fill while it reads the ncb element;
                // the parent argument is ignored.
                return new Ncb();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.k.co.nz/schemas/tms");
        // Together with setMinOccurs(1) below, this makes validation fail when getNcb returns
        // null.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _ncb
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        
        //-- _ncbServiceList
        java.lang.Class ncbServiceFieldClass;
        if (ncbServiceClass == null) {
            try {
                ncbServiceFieldClass = java.lang.Class.forName("nz.co.k.tms.xml.NcbService");
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
            ncbServiceClass = ncbServiceFieldClass;
        }
        else {
            ncbServiceFieldClass = ncbServiceClass;
        }
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(ncbServiceFieldClass, "_ncbServiceList", "ncbService", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                AdminDeleteType target = (AdminDeleteType) object;
                // Returns a new array copied from the list, so two stored services give an array
                // of length two, and changing the array leaves the bean unchanged.
                return target.getNcbService();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    AdminDeleteType target = (AdminDeleteType) object;
                    // Appends rather than replaces: each ncbService element read calls this once,
                    // so three elements produce three list entries in document order.
                    target.addNcbService( (NcbService) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new NcbService();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.k.co.nz/schemas/tms");
        // Multivalued tells the framework to walk the array from getValue when marshalling and to
        // call setValue once per item when unmarshalling.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _ncbServiceList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets the service list be empty; no maximum is set, so validation puts
        // no cap on its length.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        
        //-- _ncbAddressList
        java.lang.Class ncbAddressFieldClass;
        if (ncbAddressClass == null) {
            try {
                ncbAddressFieldClass = java.lang.Class.forName("nz.co.k.tms.xml.NcbAddress");
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
            ncbAddressClass = ncbAddressFieldClass;
        }
        else {
            ncbAddressFieldClass = ncbAddressClass;
        }
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(ncbAddressFieldClass, "_ncbAddressList", "ncbAddress", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                AdminDeleteType target = (AdminDeleteType) object;
                return target.getNcbAddress();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    AdminDeleteType target = (AdminDeleteType) object;
                    // As with services, each ncbAddress element appends one entry, so the list
                    // keeps the document's order.
                    target.addNcbAddress( (NcbAddress) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new NcbAddress();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.k.co.nz/schemas/tms");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _ncbAddressList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- nz.co.k.tms.xml.AdminDeleteTypeDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // Null means this descriptor states no access mode of its own.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends.
     * 
     * @return the extended XMLClassDescriptor
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // Null means no parent descriptor, so only the three fields registered in the constructor
        // describe this type.
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity.
     * 
     * @return the identity FieldDescriptor
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // _identity is never assigned in this class, so this returns null and the type has no
        // identity field.
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass()
    {
        java.lang.Class c;
        // Uses the same lazy static caching as the constructor, here for the AdminDeleteType class
        // itself.
        if (adminDeleteTypeClass == null) {
            try {
                c = java.lang.Class.forName("nz.co.k.tms.xml.AdminDeleteType");
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
            adminDeleteTypeClass = c;
        }
        else {
            c = adminDeleteTypeClass;
        }
        return c;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor serves as the type validator, so validation checks the field validators
        // registered in the constructor, such as the minimum of one ncb.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName()
    {
        return xmlName;
    } //-- java.lang.String getXMLName() 

}
