package nz.co.k.tms.xml.report.audit;

/**
 * Class NcbType.
 * 
 */
public abstract class NcbType extends Object implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _ncbType
     */
    private java.lang.String _ncbType;

    /**
     * Field _namePrefix
     */
    private java.lang.String _namePrefix;

    /**
     * Field _name
     */
    private java.lang.String _name;

    /**
     * Field _nameLast
     */
    private java.lang.String _nameLast;

    /**
     * Field _nameSuffix
     */
    private java.lang.String _nameSuffix;

    /**
     * Field _active
     */
    private java.lang.Boolean _active;

    /**
     * Field _loginName
     */
    private java.lang.String _loginName;

    /**
     * Field _oneOff
     */
    private java.lang.Boolean _oneOff;

    /**
     * Field _roleList
     */
    private java.util.Vector _roleList;

    /**
     * Field _addressList
     */
    private java.util.Vector _addressList;


      //----------------/
     //- Constructors -/
    //----------------/

    public NcbType() {
        super();
        // Both lists are created here, so getRole and getAddress return an empty array, never
        // null, on a new object.
        _roleList = new java.util.Vector();
        _addressList = new java.util.Vector();
    } //-- nz.co.k.tms.xml.report.audit.NcbType()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addAddress
     * 
     * @param vAddress
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addAddress(
            nz.co.k.tms.xml.report.audit.Address vAddress)
    throws java.lang.IndexOutOfBoundsException {
        // Nulls and duplicates are kept, and a null entry shows up as null in the array from
        // getAddress.
        _addressList.addElement(vAddress);
    } //-- void addAddress(nz.co.k.tms.xml.report.audit.Address) 

    /**
     * Method addRole
     * 
     * @param vRole
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRole(
            nz.co.k.tms.xml.report.audit.Role vRole)
    throws java.lang.IndexOutOfBoundsException {
        _roleList.addElement(vRole);
    } //-- void addRole(nz.co.k.tms.xml.report.audit.Role) 

    /**
     * Returns the value of field 'active'.
     * 
     * @return the value of field 'active'.
     */
    public java.lang.Boolean getActive(
    ) {
        // active and oneOff are Boolean objects that start null, so unboxing an unset one to
        // boolean throws NullPointerException.
        return this._active;
    } //-- java.lang.Boolean getActive() 

    /**
     * Method getAddress
     * 
     */
    public nz.co.k.tms.xml.report.audit.Address[] getAddress(
    ) {
        // Returns a new array on each call, in insertion order. Writing to it leaves the list
        // alone, though the Address objects are shared.
        nz.co.k.tms.xml.report.audit.Address[] mArray = new nz.co.k.tms.xml.report.audit.Address[_addressList.size()];
        for (int index = 0; index < mArray.length; index++) {
            mArray[index] = (nz.co.k.tms.xml.report.audit.Address) _addressList.elementAt(index);
        }
        return mArray;
    } //-- nz.co.k.tms.xml.report.audit.Address[] getAddress() 

    /**
     * Returns the value of field 'loginName'.
     * 
     * @return the value of field 'loginName'.
     */
    public java.lang.String getLoginName(
    ) {
        return this._loginName;
    } //-- java.lang.String getLoginName() 

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'name'.
     */
    public java.lang.String getName(
    ) {
        return this._name;
    } //-- java.lang.String getName() 

    /**
     * Returns the value of field 'nameLast'.
     * 
     * @return the value of field 'nameLast'.
     */
    public java.lang.String getNameLast(
    ) {
        return this._nameLast;
    } //-- java.lang.String getNameLast() 

    /**
     * Returns the value of field 'namePrefix'.
     * 
     * @return the value of field 'namePrefix'.
     */
    public java.lang.String getNamePrefix(
    ) {
        return this._namePrefix;
    } //-- java.lang.String getNamePrefix() 

    /**
     * Returns the value of field 'nameSuffix'.
     * 
     * @return the value of field 'nameSuffix'.
     */
    public java.lang.String getNameSuffix(
    ) {
        return this._nameSuffix;
    } //-- java.lang.String getNameSuffix() 

    /**
     * Returns the value of field 'ncbType'.
     * 
     * @return the value of field 'ncbType'.
     */
    public java.lang.String getNcbType(
    ) {
        // ncbType is a plain string, and this class does not tie it to the concrete subclass.
        return this._ncbType;
    } //-- java.lang.String getNcbType() 

    /**
     * Returns the value of field 'oneOff'.
     * 
     * @return the value of field 'oneOff'.
     */
    public java.lang.Boolean getOneOff(
    ) {
        return this._oneOff;
    } //-- java.lang.Boolean getOneOff() 

    /**
     * Method getRole
     * 
     */
    public nz.co.k.tms.xml.report.audit.Role[] getRole(
    ) {
        // Same copy rule as getAddress. The cast holds because addRole admits only Role objects.
        nz.co.k.tms.xml.report.audit.Role[] mArray = new nz.co.k.tms.xml.report.audit.Role[_roleList.size()];
        for (int index = 0; index < mArray.length; index++) {
            mArray[index] = (nz.co.k.tms.xml.report.audit.Role) _roleList.elementAt(index);
        }
        return mArray;
    } //-- nz.co.k.tms.xml.report.audit.Role[] getRole() 

    /**
     * Sets the value of field 'active'.
     * 
     * @param active the value of field 'active'.
     */
    public void setActive(
            java.lang.Boolean active) {
        this._active = active;
    } //-- void setActive(java.lang.Boolean) 

    /**
     * Sets the value of field 'loginName'.
     * 
     * @param loginName the value of field 'loginName'.
     */
    public void setLoginName(
            java.lang.String loginName) {
        // loginName is stored as given, and no uniqueness or format is checked here.
        this._loginName = loginName;
    } //-- void setLoginName(java.lang.String) 

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            java.lang.String name) {
        // The name parts are independent and stored as given; nothing here joins or trims them.
        this._name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Sets the value of field 'nameLast'.
     * 
     * @param nameLast the value of field 'nameLast'.
     */
    public void setNameLast(
            java.lang.String nameLast) {
        this._nameLast = nameLast;
    } //-- void setNameLast(java.lang.String) 

    /**
     * Sets the value of field 'namePrefix'.
     * 
     * @param namePrefix the value of field 'namePrefix'.
     */
    public void setNamePrefix(
            java.lang.String namePrefix) {
        this._namePrefix = namePrefix;
    } //-- void setNamePrefix(java.lang.String) 

    /**
     * Sets the value of field 'nameSuffix'.
     * 
     * @param nameSuffix the value of field 'nameSuffix'.
     */
    public void setNameSuffix(
            java.lang.String nameSuffix) {
        this._nameSuffix = nameSuffix;
    } //-- void setNameSuffix(java.lang.String) 

    /**
     * Sets the value of field 'ncbType'.
     * 
     * @param ncbType the value of field 'ncbType'.
     */
    public void setNcbType(
            java.lang.String ncbType) {
        this._ncbType = ncbType;
    } //-- void setNcbType(java.lang.String) 

    /**
     * Sets the value of field 'oneOff'.
     * 
     * @param oneOff the value of field 'oneOff'.
     */
    public void setOneOff(
            java.lang.Boolean oneOff) {
        this._oneOff = oneOff;
    } //-- void setOneOff(java.lang.Boolean) 

}
