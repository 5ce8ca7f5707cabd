package nz.co.k.tms.xml.report.settlement;

/**
 * Class Role.
 * 
 */
public class Role extends NcbRoleType implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public Role() {
        // Adds no state; RoleDescriptor binds this class to the role element.
        super();
    } //-- nz.co.k.tms.xml.report.settlement.Role()

}
