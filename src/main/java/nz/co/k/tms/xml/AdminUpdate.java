package nz.co.k.tms.xml;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class AdminUpdate.
 */
public class AdminUpdate extends AdminUpdateType
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    static java.lang.Class adminUpdateClass = null;


      //----------------/
     //- Constructors -/
    //----------------/

    public AdminUpdate() {
        // Concrete type over the abstract AdminUpdateType. It adds XML marshalling and
        // unmarshalling on top of the inherited fields.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        // Only ValidationException maps to false. Other exceptions propagate.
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
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor's static marshal may throw ValidationException as well as MarshalException, as
        // the signature declares.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     */
    public static nz.co.k.tms.xml.AdminUpdate unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        java.lang.Class c;
        // Caches the Class on first use. A concurrent first call may look it up twice, each time
        // storing the same Class.
        if (adminUpdateClass == null) {
            try {
                c = java.lang.Class.forName("nz.co.k.tms.xml.AdminUpdate");
            } catch (java.lang.ClassNotFoundException e) {
                // A missing class becomes an Error, so callers see only the two declared Castor
                // exceptions.
                throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
            adminUpdateClass = c;
        }
        else {
            c = adminUpdateClass;
        }
        // The cast holds because Unmarshaller is asked for exactly this class.
        return (AdminUpdate) Unmarshaller.unmarshal(c, reader);
    } //-- nz.co.k.tms.xml.AdminUpdate unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // Validation is driven by Castor's class descriptor for AdminUpdate.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
