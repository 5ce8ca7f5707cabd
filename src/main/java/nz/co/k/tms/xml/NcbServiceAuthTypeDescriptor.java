/*
 * Describes to Castor how an NcbServiceAuthType object maps to and from an ncbServiceAuthType XML
 * element in the tms namespace. The constructor builds one field descriptor per mapped property:
 * four XML attributes, then a repeated ncbService child element. Each descriptor pairs a handler
 * that reads and writes the Java property with a validator that holds its occurrence and range
 * rules. Castor calls the handlers while marshalling and unmarshalling, and uses the validators
 * when the object is validated. The static Class fields cache Class.forName results, are filled on
 * first use, and are reused by later constructions.
 */
package nz.co.k.tms.xml;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.DateFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.IntValidator;
import org.exolab.castor.xml.validators.StringValidator;

/**
 * Class NcbServiceAuthTypeDescriptor.
 */
public class NcbServiceAuthTypeDescriptor extends XMLClassDescriptorImpl {
    private String nsPrefix;
    private String nsURI;
    private String xmlName;
    private XMLFieldDescriptor identity;

//------------------------------------------------------------------------
    //-- NcbServiceAuthTypeDescriptor
    //------------------------------------------------------------------------

    /**
     * Field integerClass.
     */
    static Class integerClass;

    /**
     * Field dateClass.
     */
    static Class dateClass;

    /**
     * Field stringClass.
     */
    static Class stringClass;

    /**
     * Field ncbServiceClass.
     */
    static Class ncbServiceClass;

    /**
     * Field ncbServiceAuthTypeClass.
     */
    static Class ncbServiceAuthTypeClass;

    public NcbServiceAuthTypeDescriptor() {
        nsURI = "http://www.k.co.nz/schemas/tms";
        xmlName = "ncbServiceAuthType";
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;

        // Marks the content model as a sequence, so child elements are expected in the order their
        // element descriptors are added.
        setCompositorAsSequence();
        //-- initialize attribute descriptors

        //-- _ncbId
        Class idClass = integerClass;
        // Integer is resolved only once and the result is stored in the shared static field. A
        // ClassNotFoundException becomes a NoClassDefFoundError that keeps only its message. The
        // same pattern repeats for each later field type.
        if (idClass == null) {
            try {
                idClass = Class.forName("java.lang.Integer");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            integerClass = idClass;
        }
        // Binds the Java field _ncbId to the XML attribute ncbId; the document uses the attribute
        // name, not the field name.
        desc = new XMLFieldDescriptorImpl(idClass, "_ncbId", "ncbId", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object)
                    throws IllegalStateException {
                NcbServiceAuthType target = (NcbServiceAuthType) object;
                return target.getNcbId();
            }

            public void setValue(Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    NcbServiceAuthType target = (NcbServiceAuthType) object;
                    target.setNcbId((Integer) value);
                } catch (Exception ex) {
                    // Any failure, such as a ClassCastException from a value that is not an
                    // Integer, is rethrown as an IllegalStateException. That exception carries
                    // only the original exception's text and does not attach it as the cause.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null, so this handler supplies no fresh object; the attribute's value
            // reaches the target only through setValue.
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setRequired(true);
        // The descriptor is added before its validator is set. This still works because the class
        // descriptor holds this same object, so the later setValidator call takes effect.
        addFieldDescriptor(desc);

        //-- validation code for: _ncbId
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        IntValidator idValidator = new IntValidator();
        // The range is 0 to Integer.MAX_VALUE inclusive: an ncbId of 0 passes, and -1 fails
        // validation.
        idValidator.setMinInclusive(0);
        idValidator.setMaxInclusive(java.lang.Integer.MAX_VALUE);
        fieldValidator.setValidator(idValidator);
        desc.setValidator(fieldValidator);
        //-- _ncbConnectionLimit
        Class connectionLimitClass = integerClass;
        if (connectionLimitClass == null) {
            try {
                connectionLimitClass = Class.forName("java.lang.Integer");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            integerClass = connectionLimitClass;
        }
        desc = new XMLFieldDescriptorImpl(connectionLimitClass, "_ncbConnectionLimit", "ncbConnectionLimit", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object)
                    throws IllegalStateException {
                NcbServiceAuthType target = (NcbServiceAuthType) object;
                return target.getNcbConnectionLimit();
            }

            public void setValue(Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    NcbServiceAuthType target = (NcbServiceAuthType) object;
                    target.setNcbConnectionLimit((Integer) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setRequired(true);
        addFieldDescriptor(desc);

        //-- validation code for: _ncbConnectionLimit
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        IntValidator connectionLimitValidator = new IntValidator();
        // The lower bound here is -1 rather than 0, so -1 is accepted and -2 fails; every
        // non-negative int also passes.
        connectionLimitValidator.setMinInclusive(-1);
        connectionLimitValidator.setMaxInclusive(java.lang.Integer.MAX_VALUE);
        fieldValidator.setValidator(connectionLimitValidator);
        desc.setValidator(fieldValidator);
        //-- _ncbServiceAuthDateTime
        Class dateFieldClass = dateClass;
        if (dateFieldClass == null) {
            try {
                dateFieldClass = Class.forName("java.util.Date");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            dateClass = dateFieldClass;
        }
        desc = new XMLFieldDescriptorImpl(dateFieldClass, "_ncbServiceAuthDateTime", "ncbServiceAuthDateTime", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object)
                    throws IllegalStateException {
                NcbServiceAuthType target = (NcbServiceAuthType) object;
                return target.getNcbServiceAuthDateTime();
            }

            public void setValue(Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    NcbServiceAuthType target = (NcbServiceAuthType) object;
                    target.setNcbServiceAuthDateTime((java.util.Date) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                // Unlike the other attribute handlers, this one supplies a new Date holding the
                // current time as the instance to fill.
                return new java.util.Date();
            }
        };
        // DateFieldHandler wraps the plain handler and converts between java.util.Date and the
        // attribute's text form. The wrapped getValue and setValue therefore deal with Date
        // objects.
        desc.setHandler(new DateFieldHandler(handler));
        // Marked immutable, so the Date is replaced as a whole value rather than filled in field
        // by field.
        desc.setImmutable(true);
        desc.setRequired(true);
        addFieldDescriptor(desc);

        //-- validation code for: _ncbServiceAuthDateTime
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        //-- _ncbServiceAuthComment
        Class commentClass = stringClass;
        if (commentClass == null) {
            try {
                commentClass = Class.forName("java.lang.String");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            stringClass = commentClass;
        }
        // Unlike the three attributes above, this one is never marked required and its
        // FieldValidator sets no minimum occurrence, so ncbServiceAuthComment may be left out.
        desc = new XMLFieldDescriptorImpl(commentClass, "_ncbServiceAuthComment", "ncbServiceAuthComment", NodeType.Attribute);
        desc.setImmutable(true);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object)
                    throws IllegalStateException {
                NcbServiceAuthType target = (NcbServiceAuthType) object;
                return target.getNcbServiceAuthComment();
            }

            public void setValue(Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    NcbServiceAuthType target = (NcbServiceAuthType) object;
                    target.setNcbServiceAuthComment((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        //-- validation code for: _ncbServiceAuthComment
        fieldValidator = new FieldValidator();
        { //-- local scope
            StringValidator stringValidator = new StringValidator();
            // The "preserve" setting keeps spaces, tabs and line breaks in the comment exactly as
            // written, instead of replacing or collapsing them.
            stringValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(stringValidator);
        }
        desc.setValidator(fieldValidator);
        //-- initialize element descriptors

        //-- _ncbServiceList
        Class ncbServiceFieldClass = ncbServiceClass;
        if (ncbServiceFieldClass == null) {
            try {
                ncbServiceFieldClass = Class.forName("nz.co.k.tms.xml.NcbService");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            ncbServiceClass = ncbServiceFieldClass;
        }
        // Maps the repeated ncbService child element onto the _ncbServiceList field; the XML name
        // is singular because each element holds one NcbService.
        desc = new XMLFieldDescriptorImpl(ncbServiceFieldClass, "_ncbServiceList", "ncbService", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object)
                    throws IllegalStateException {
                NcbServiceAuthType target = (NcbServiceAuthType) object;
                return target.getNcbService();
            }

            public void setValue(Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    NcbServiceAuthType target = (NcbServiceAuthType) object;
                    // Appends through addNcbService rather than replacing the list, so each
                    // ncbService element read adds one entry, in document order.
                    target.addNcbService((NcbService) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                // Gives Castor an empty NcbService to populate from each child element before it
                // is handed to setValue.
                return new NcbService();
            }
        };
        desc.setHandler(handler);
        // Only this element descriptor sets the namespace URI explicitly; the attribute
        // descriptors above do not.
        desc.setNameSpaceURI("http://www.k.co.nz/schemas/tms");
        desc.setRequired(true);
        // Multivalued with minOccurs 1: one or more ncbService elements are accepted, and zero
        // fails validation.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- validation code for: _ncbServiceList
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    } //-- nz.co.k.tms.xml.NcbServiceAuthTypeDescriptor()


//-----------/
    //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     *
     * @return the access mode specified for this class.
     */
    public AccessMode getAccessMode() {
        // Returns null, so no access mode is specified for this class.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode()

    /**
     * Method getExtends.
     *
     * @return the extended super class of this class.
     */
    public ClassDescriptor getExtends() {
        // Returns null because no parent class descriptor is declared for this type.
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends()

    /**
     * Method getIdentity.
     *
     * @return the identity field, null if this class has no
     * identity.
     */
    public FieldDescriptor getIdentity() {
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity()

    /**
     * Method getJavaClass.
     *
     * @return the Java class represented by this descriptor.
     */
    public Class getJavaClass() {
        // Uses the same lazy Class.forName caching as the constructor, with its own static field.
        // NcbServiceAuthType is looked up only on the first call.
        Class c = ncbServiceAuthTypeClass;
        if (c == null) {
            try {
                c = Class.forName("nz.co.k.tms.xml.NcbServiceAuthType");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            ncbServiceAuthTypeClass = c;
        }
        return c;
    } //-- java.lang.Class getJavaClass()

    /**
     * Method getNameSpacePrefix.
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    public String getNameSpacePrefix() {
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix()

    /**
     * Method getNameSpaceURI.
     *
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public String getNameSpaceURI() {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI()

    /**
     * Method getValidator.
     *
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public TypeValidator getValidator() {
        // The descriptor acts as its own TypeValidator, checking an instance against the field
        // validators attached in the constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator()

    /**
     * Method getXMLName.
     *
     * @return the XML Name for the Class being described.
     */
    public String getXMLName() {
        return xmlName;
    } //-- java.lang.String getXMLName()

}
