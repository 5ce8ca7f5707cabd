package nz.co.k.tms.xml.report.settlement;

import java.util.Vector;

/**
 * Class NcbType.
 */
public abstract class NcbType implements java.io.Serializable {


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

    /**
     * Field _orderList
     */
    private java.util.Vector _orderList;

    /**
     * Field _childNcbList
     */
    private java.util.Vector _childNcbList;


      //----------------/
     //- Constructors -/
    //----------------/

    public NcbType() {
        super();
        // All four lists are created here and no method replaces them, so they are never null. A
        // new instance starts with every list empty and every single-valued field null.
        _roleList = new Vector();
        _addressList = new Vector();
        _orderList = new Vector();
        _childNcbList = new Vector();
    } //-- nz.co.k.tms.xml.report.settlement.NcbType()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addAddress
     * 
     * @param vAddress
     */
    public void addAddress(
            nz.co.k.tms.xml.report.settlement.Address vAddress)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Vector accepts null, so a null address is stored and counted like
        // any other element.
        _addressList.addElement(vAddress);
    } //-- void addAddress(nz.co.k.tms.xml.report.settlement.Address) 

    /**
     * Method addAddress
     * 
     * @param index
     * @param vAddress
     */
    public void addAddress(
            int index, 
            nz.co.k.tms.xml.report.settlement.Address vAddress)
    throws java.lang.IndexOutOfBoundsException {
        // Inserts before the element now at index and shifts later ones up. An index equal to the
        // count appends. Below 0 or above the count, Vector throws ArrayIndexOutOfBoundsException,
        // a subclass of the declared exception. Example: [a, b] with addAddress(1, c) gives [a, c,
        // b].
        _addressList.insertElementAt(vAddress, index);
    } //-- void addAddress(int, nz.co.k.tms.xml.report.settlement.Address) 

    /**
     * Method addChildNcb
     * 
     * @param vChildNcb
     */
    public void addChildNcb(
            nz.co.k.tms.xml.report.settlement.ChildNcb vChildNcb)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. A null child is stored and counted.
        _childNcbList.addElement(vChildNcb);
    } //-- void addChildNcb(nz.co.k.tms.xml.report.settlement.ChildNcb) 

    /**
     * Method addChildNcb
     * 
     * @param index
     * @param vChildNcb
     */
    public void addChildNcb(
            int index, 
            nz.co.k.tms.xml.report.settlement.ChildNcb vChildNcb)
    throws java.lang.IndexOutOfBoundsException {
        // Same insertion rule as addAddress(int, Address).
        _childNcbList.insertElementAt(vChildNcb, index);
    } //-- void addChildNcb(int, nz.co.k.tms.xml.report.settlement.ChildNcb) 

    /**
     * Method addOrder
     * 
     * @param vOrder
     */
    public void addOrder(
            nz.co.k.tms.xml.report.settlement.Order vOrder)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. A null order is stored and counted.
        _orderList.addElement(vOrder);
    } //-- void addOrder(nz.co.k.tms.xml.report.settlement.Order) 

    /**
     * Method addOrder
     * 
     * @param index
     * @param vOrder
     */
    public void addOrder(
            int index, 
            nz.co.k.tms.xml.report.settlement.Order vOrder)
    throws java.lang.IndexOutOfBoundsException {
        // Same insertion rule as addAddress(int, Address).
        _orderList.insertElementAt(vOrder, index);
    } //-- void addOrder(int, nz.co.k.tms.xml.report.settlement.Order) 

    /**
     * Method addRole
     * 
     * @param vRole
     */
    public void addRole(
            nz.co.k.tms.xml.report.settlement.Role vRole)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. A null role is stored and counted.
        _roleList.addElement(vRole);
    } //-- void addRole(nz.co.k.tms.xml.report.settlement.Role) 

    /**
     * Method addRole
     * 
     * @param index
     * @param vRole
     */
    public void addRole(
            int index, 
            nz.co.k.tms.xml.report.settlement.Role vRole)
    throws java.lang.IndexOutOfBoundsException {
        // Same insertion rule as addAddress(int, Address).
        _roleList.insertElementAt(vRole, index);
    } //-- void addRole(int, nz.co.k.tms.xml.report.settlement.Role) 

    /**
     * Method enumerateAddress
     */
    public java.util.Enumeration enumerateAddress(
    ) {
        // The Enumeration reads the live list, not a copy. Elements added or removed while
        // enumerating can show up or be skipped, and no ConcurrentModificationException is raised.
        return _addressList.elements();
    } //-- java.util.Enumeration enumerateAddress() 

    /**
     * Method enumerateChildNcb
     */
    public java.util.Enumeration enumerateChildNcb(
    ) {
        // Reads the live list, as enumerateAddress does.
        return _childNcbList.elements();
    } //-- java.util.Enumeration enumerateChildNcb() 

    /**
     * Method enumerateOrder
     */
    public java.util.Enumeration enumerateOrder(
    ) {
        // Reads the live list, as enumerateAddress does.
        return _orderList.elements();
    } //-- java.util.Enumeration enumerateOrder() 

    /**
     * Method enumerateRole
     */
    public java.util.Enumeration enumerateRole(
    ) {
        // Reads the live list, as enumerateAddress does.
        return _roleList.elements();
    } //-- java.util.Enumeration enumerateRole() 

    /**
     * Returns the value of field 'active'.
     * 
     * @return the value of field 'active'.
     */
    public java.lang.Boolean getActive(
    ) {
        // Null until setActive is called, and null is distinct from FALSE.
        return this._active;
    } //-- java.lang.Boolean getActive() 

    /**
     * Method getAddress
     * 
     * @param index
     */
    public nz.co.k.tms.xml.report.settlement.Address getAddress(
            int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _addressList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // The cast cannot fail: the list is private and only Address-typed methods put elements
        // into it.
        return (nz.co.k.tms.xml.report.settlement.Address) _addressList.elementAt(index);
    } //-- nz.co.k.tms.xml.report.settlement.Address getAddress(int) 

    /**
     * Method getAddress
     */
    public nz.co.k.tms.xml.report.settlement.Address[] getAddress(
    ) {
        // Starts as a zero-length array, so an empty list yields an empty array, never null.
        nz.co.k.tms.xml.report.settlement.Address[] mArray = new nz.co.k.tms.xml.report.settlement.Address[0];
        Vector vArray = _addressList;
        if (vArray != null) {
            // A new array is built on every call. Changing it leaves the list alone, though the
            // Address objects themselves are shared.
            mArray = new nz.co.k.tms.xml.report.settlement.Address[vArray.size()];
            for (int index = 0; index < mArray.length; index++) {
                mArray[index] = (nz.co.k.tms.xml.report.settlement.Address) vArray.elementAt(index);
            }
        }
        return mArray;
    } //-- nz.co.k.tms.xml.report.settlement.Address[] getAddress() 

    /**
     * Method getAddressCount
     */
    public int getAddressCount(
    ) {
        // Counts null entries too.
        return _addressList.size();
    } //-- int getAddressCount() 

    /**
     * Method getChildNcb
     * 
     * @param index
     */
    public nz.co.k.tms.xml.report.settlement.ChildNcb getChildNcb(
            int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _childNcbList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // Only ChildNcb-typed methods fill this private list, so the cast cannot fail.
        return (nz.co.k.tms.xml.report.settlement.ChildNcb) _childNcbList.elementAt(index);
    } //-- nz.co.k.tms.xml.report.settlement.ChildNcb getChildNcb(int) 

    /**
     * Method getChildNcb
     */
    public nz.co.k.tms.xml.report.settlement.ChildNcb[] getChildNcb(
    ) {
        // An empty list yields a zero-length array. Each call returns a fresh array over the
        // shared elements.
        nz.co.k.tms.xml.report.settlement.ChildNcb[] mArray = new nz.co.k.tms.xml.report.settlement.ChildNcb[0];
        Vector vArray = _childNcbList;
        if (vArray != null) {
            mArray = new nz.co.k.tms.xml.report.settlement.ChildNcb[vArray.size()];
            for (int index = 0; index < mArray.length; index++) {
                mArray[index] = (nz.co.k.tms.xml.report.settlement.ChildNcb) vArray.elementAt(index);
            }
        }
        return mArray;
    } //-- nz.co.k.tms.xml.report.settlement.ChildNcb[] getChildNcb() 

    /**
     * Method getChildNcbCount
     */
    public int getChildNcbCount(
    ) {
        return _childNcbList.size();
    } //-- int getChildNcbCount() 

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
        return this._ncbType;
    } //-- java.lang.String getNcbType() 

    /**
     * Returns the value of field 'oneOff'.
     * 
     * @return the value of field 'oneOff'.
     */
    public java.lang.Boolean getOneOff(
    ) {
        // Null until setOneOff is called, and null is distinct from FALSE.
        return this._oneOff;
    } //-- java.lang.Boolean getOneOff() 

    /**
     * Method getOrder
     * 
     * @param index
     */
    public nz.co.k.tms.xml.report.settlement.Order getOrder(
            int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _orderList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // Only Order-typed methods fill this private list, so the cast cannot fail.
        return (nz.co.k.tms.xml.report.settlement.Order) _orderList.elementAt(index);
    } //-- nz.co.k.tms.xml.report.settlement.Order getOrder(int) 

    /**
     * Method getOrder
     */
    public nz.co.k.tms.xml.report.settlement.Order[] getOrder(
    ) {
        // An empty list yields a zero-length array. Each call returns a fresh array over the
        // shared elements.
        nz.co.k.tms.xml.report.settlement.Order[] mArray = new nz.co.k.tms.xml.report.settlement.Order[0];
        Vector vArray = _orderList;
        if (vArray != null) {
            mArray = new nz.co.k.tms.xml.report.settlement.Order[vArray.size()];
            for (int index = 0; index < mArray.length; index++) {
                mArray[index] = (nz.co.k.tms.xml.report.settlement.Order) vArray.elementAt(index);
            }
        }
        return mArray;
    } //-- nz.co.k.tms.xml.report.settlement.Order[] getOrder() 

    /**
     * Method getOrderCount
     */
    public int getOrderCount(
    ) {
        return _orderList.size();
    } //-- int getOrderCount() 

    /**
     * Method getRole
     * 
     * @param index
     */
    public nz.co.k.tms.xml.report.settlement.Role getRole(
            int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _roleList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // Only Role-typed methods fill this private list, so the cast cannot fail.
        return (nz.co.k.tms.xml.report.settlement.Role) _roleList.elementAt(index);
    } //-- nz.co.k.tms.xml.report.settlement.Role getRole(int) 

    /**
     * Method getRole
     */
    public nz.co.k.tms.xml.report.settlement.Role[] getRole(
    ) {
        // An empty list yields a zero-length array. Each call returns a fresh array over the
        // shared elements.
        nz.co.k.tms.xml.report.settlement.Role[] mArray = new nz.co.k.tms.xml.report.settlement.Role[0];
        Vector vArray = _roleList;
        if (vArray != null) {
            mArray = new nz.co.k.tms.xml.report.settlement.Role[vArray.size()];
            for (int index = 0; index < mArray.length; index++) {
                mArray[index] = (nz.co.k.tms.xml.report.settlement.Role) vArray.elementAt(index);
            }
        }
        return mArray;
    } //-- nz.co.k.tms.xml.report.settlement.Role[] getRole() 

    /**
     * Method getRoleCount
     */
    public int getRoleCount(
    ) {
        return _roleList.size();
    } //-- int getRoleCount() 

    /**
     * Method isValid
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException maps to false. Any other runtime exception from validate
            // reaches the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method removeAddress
     * 
     * @param index
     */
    public nz.co.k.tms.xml.report.settlement.Address removeAddress(
            int index) {
        // Read before removing so the removed element can be returned. An out-of-range index
        // throws from elementAt before anything is removed, which leaves the list unchanged.
        java.lang.Object obj = _addressList.elementAt(index);
        // Later elements shift down by one. Example: removing index 0 from [a, b, c] leaves [b,
        // c].
        _addressList.removeElementAt(index);
        return (nz.co.k.tms.xml.report.settlement.Address) obj;
    } //-- nz.co.k.tms.xml.report.settlement.Address removeAddress(int) 

    /**
     * Method removeAllAddress
     */
    public void removeAllAddress(
    ) {
        // Empties the list but keeps the same Vector, so the list stays non-null.
        _addressList.removeAllElements();
    } //-- void removeAllAddress() 

    /**
     * Method removeAllChildNcb
     */
    public void removeAllChildNcb(
    ) {
        _childNcbList.removeAllElements();
    } //-- void removeAllChildNcb() 

    /**
     * Method removeAllOrder
     */
    public void removeAllOrder(
    ) {
        _orderList.removeAllElements();
    } //-- void removeAllOrder() 

    /**
     * Method removeAllRole
     */
    public void removeAllRole(
    ) {
        _roleList.removeAllElements();
    } //-- void removeAllRole() 

    /**
     * Method removeChildNcb
     * 
     * @param index
     */
    public nz.co.k.tms.xml.report.settlement.ChildNcb removeChildNcb(
            int index) {
        // Read before removing, with the same failure rule as removeAddress.
        java.lang.Object obj = _childNcbList.elementAt(index);
        _childNcbList.removeElementAt(index);
        return (nz.co.k.tms.xml.report.settlement.ChildNcb) obj;
    } //-- nz.co.k.tms.xml.report.settlement.ChildNcb removeChildNcb(int) 

    /**
     * Method removeOrder
     * 
     * @param index
     */
    public nz.co.k.tms.xml.report.settlement.Order removeOrder(
            int index) {
        // Read before removing, with the same failure rule as removeAddress.
        java.lang.Object obj = _orderList.elementAt(index);
        _orderList.removeElementAt(index);
        return (nz.co.k.tms.xml.report.settlement.Order) obj;
    } //-- nz.co.k.tms.xml.report.settlement.Order removeOrder(int) 

    /**
     * Method removeRole
     * 
     * @param index
     */
    public nz.co.k.tms.xml.report.settlement.Role removeRole(
            int index) {
        // Read before removing, with the same failure rule as removeAddress.
        java.lang.Object obj = _roleList.elementAt(index);
        _roleList.removeElementAt(index);
        return (nz.co.k.tms.xml.report.settlement.Role) obj;
    } //-- nz.co.k.tms.xml.report.settlement.Role removeRole(int) 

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
     * Method setAddress
     * 
     * @param index
     * @param vAddress
     */
    public void setAddress(
            int index, 
            nz.co.k.tms.xml.report.settlement.Address vAddress)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _addressList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the element in place, so the count never changes here.
        _addressList.setElementAt(vAddress, index);
    } //-- void setAddress(int, nz.co.k.tms.xml.report.settlement.Address) 

    /**
     * Method setAddress
     * 
     * @param addressArray
     */
    public void setAddress(
            nz.co.k.tms.xml.report.settlement.Address[] addressArray) {
        //-- copy array
        _addressList.removeAllElements();
        // The list was cleared first, so a null array throws NullPointerException here and leaves
        // the list empty. Array order is kept: [x, y] replaces three stored addresses with exactly
        // x then y. Only the elements are copied, not the array.
        for (int i = 0; i < addressArray.length; i++) {
            _addressList.addElement(addressArray[i]);
        }
    } //-- void setAddress(nz.co.k.tms.xml.report.settlement.Address[]) 

    /**
     * Method setChildNcb
     * 
     * @param index
     * @param vChildNcb
     */
    public void setChildNcb(
            int index, 
            nz.co.k.tms.xml.report.settlement.ChildNcb vChildNcb)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _childNcbList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place, so the count never changes here.
        _childNcbList.setElementAt(vChildNcb, index);
    } //-- void setChildNcb(int, nz.co.k.tms.xml.report.settlement.ChildNcb) 

    /**
     * Method setChildNcb
     * 
     * @param childNcbArray
     */
    public void setChildNcb(
            nz.co.k.tms.xml.report.settlement.ChildNcb[] childNcbArray) {
        //-- copy array
        _childNcbList.removeAllElements();
        // Cleared first; a null array leaves the list empty and throws. Order is kept.
        for (int i = 0; i < childNcbArray.length; i++) {
            _childNcbList.addElement(childNcbArray[i]);
        }
    } //-- void setChildNcb(nz.co.k.tms.xml.report.settlement.ChildNcb[]) 

    /**
     * Sets the value of field 'loginName'.
     * 
     * @param loginName the value of field 'loginName'.
     */
    public void setLoginName(
            java.lang.String loginName) {
        this._loginName = loginName;
    } //-- void setLoginName(java.lang.String) 

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            java.lang.String name) {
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

    /**
     * Method setOrder
     * 
     * @param index
     * @param vOrder
     */
    public void setOrder(
            int index, 
            nz.co.k.tms.xml.report.settlement.Order vOrder)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _orderList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place, so the count never changes here.
        _orderList.setElementAt(vOrder, index);
    } //-- void setOrder(int, nz.co.k.tms.xml.report.settlement.Order) 

    /**
     * Method setOrder
     * 
     * @param orderArray
     */
    public void setOrder(
            nz.co.k.tms.xml.report.settlement.Order[] orderArray) {
        //-- copy array
        _orderList.removeAllElements();
        // Cleared first; a null array leaves the list empty and throws. Order is kept.
        for (int i = 0; i < orderArray.length; i++) {
            _orderList.addElement(orderArray[i]);
        }
    } //-- void setOrder(nz.co.k.tms.xml.report.settlement.Order[]) 

    /**
     * Method setRole
     * 
     * @param index
     * @param vRole
     */
    public void setRole(
            int index, 
            nz.co.k.tms.xml.report.settlement.Role vRole)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _roleList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place, so the count never changes here.
        _roleList.setElementAt(vRole, index);
    } //-- void setRole(int, nz.co.k.tms.xml.report.settlement.Role) 

    /**
     * Method setRole
     * 
     * @param roleArray
     */
    public void setRole(
            nz.co.k.tms.xml.report.settlement.Role[] roleArray) {
        //-- copy array
        _roleList.removeAllElements();
        // Cleared first; a null array leaves the list empty and throws. Order is kept.
        for (int i = 0; i < roleArray.length; i++) {
            _roleList.addElement(roleArray[i]);
        }
    } //-- void setRole(nz.co.k.tms.xml.report.settlement.Role[]) 

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is built on each call. Because this class is abstract, the object
        // checked is always an instance of a concrete subclass.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
