package nz.co.k.tms.xml.report.audit;

/**
 * Class Role.
 * 
 */
public class Role extends Object implements java.io.Serializable {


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

    public Role() {
        super();
    } //-- nz.co.k.tms.xml.report.audit.Role()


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
