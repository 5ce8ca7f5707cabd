package nz.co.k.tms.xml.report.fraud;

/**
 * Class NcbRoleType.
 * 
 */
public abstract class NcbRoleType extends Object implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _description
     */
    private java.lang.String _description;


      //----------------/
     //- Constructors -/
    //----------------/

    public NcbRoleType() {
        super();
    } //-- nz.co.k.tms.xml.report.fraud.NcbRoleType()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'description'.
     * 
     * @return the value of field 'description'.
     */
    public java.lang.String getDescription(
    ) {
        return this._description;
    } //-- java.lang.String getDescription() 

    /**
     * Sets the value of field 'description'.
     * 
     * @param description the value of field 'description'.
     */
    public void setDescription(
            java.lang.String description) {
        this._description = description;
    } //-- void setDescription(java.lang.String) 

}
