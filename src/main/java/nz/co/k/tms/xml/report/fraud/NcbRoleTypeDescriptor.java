/*
 * Describes to Castor's XML framework how an NcbRoleType maps to the ncbRoleType element in the
 * fraud report namespace. The constructor registers one field descriptor that binds the
 * description attribute to the object's getter and setter through an anonymous handler, and
 * attaches a whitespace-preserving string validator. The remaining methods report fixed metadata:
 * the Java class, namespace URI and XML name, with no superclass descriptor or access mode.
 */
package nz.co.k.tms.xml.report.fraud;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.StringValidator;

public class NcbRoleTypeDescriptor extends XMLClassDescriptorImpl
{

    /**
     * Never assigned, so getNameSpacePrefix returns null and the namespace is identified by nsURI
     * alone.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    /**
     * Left null, so getIdentity reports no identity field for this type.
     */
    private XMLFieldDescriptor identity;

    public NcbRoleTypeDescriptor()
    {
        nsURI = "http://www.k.co.nz/schemas/tms/fraudReport";
        xmlName = "ncbRoleType";
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        // Arguments are the Java type, the field name used within the descriptor, and the
        // attribute name read and written in XML.
        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_description", "description", NodeType.Attribute);
        desc.setImmutable(true);
        handler = new XMLFieldHandler() {

            public Object getValue(Object object)
                throws IllegalStateException
            {
                NcbRoleType target = (NcbRoleType)object;
                return target.getDescription();
            }

            public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    NcbRoleType target = (NcbRoleType)object;
                    target.setDescription((String)value);
                }
                catch(Exception ex)
                {
                    // Any failure, such as a value that is not a String, surfaces as an
                    // IllegalStateException carrying only the original exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent)
            {
                // Returns null because the field is a plain String attribute, not a child object
                // to create.
                return null;
            }

        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        {
            StringValidator typeValidator = new StringValidator();
            // Keeps the attribute's whitespace as written instead of collapsing it before
            // validation.
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
    }

    public AccessMode getAccessMode()
    {
        return null;
    }

    public ClassDescriptor getExtends()
    {
        return null;
    }

    public FieldDescriptor getIdentity()
    {
        return identity;
    }

    public Class getJavaClass()
    {
        return nz.co.k.tms.xml.report.fraud.NcbRoleType.class;
    }

    public String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    public String getNameSpaceURI()
    {
        return nsURI;
    }

    public TypeValidator getValidator()
    {
        // The descriptor itself acts as the type validator for NcbRoleType instances.
        return this;
    }

    public String getXMLName()
    {
        return xmlName;
    }

}
