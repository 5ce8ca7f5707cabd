package nz.co.k.tms.xml.report.usage;

import java.util.Vector;

/**
 * Class NcbType.
 */
public abstract class NcbType implements java.io.Serializable
{
    // --------------------------- /
    // - Class/Member Variables -/
    // -------------------------- /
    private java.lang.String _ncbType;
    private java.lang.String _namePrefix;
    private java.lang.String _name;
    private java.lang.String _nameLast;
    private java.lang.String _nameSuffix;
    /**
     * Boxed Boolean so that null can mean the value was never set, as distinct from false.
     */
    private java.lang.Boolean _active;
    private java.lang.String _loginName;
    private java.lang.Boolean _oneOff;
    /**
     * Raw Vectors: element types are kept only by the typed add and set methods, which is what
     * lets the getters cast without checking. Each Vector call is synchronized on its own, but a
     * sequence of calls is not.
     */
    private java.util.Vector _roleList;
    private java.util.Vector _addressList;
    private java.util.Vector _orderList;
    private java.util.Vector _childNcbList;

    // ----------------/
    // - Constructors -/
    // ----------------/
    public NcbType()
    {
        // Every list starts empty, never null, so each count begins at 0 and each array getter
        // returns an empty array.
        super();
        _roleList = new Vector();
        _addressList = new Vector();
        _orderList = new Vector();
        _childNcbList = new Vector();
    } // -- nz.co.k.tms.xml.report.usage.NcbType()

    // -----------/
    // - Methods -/
    // -----------/
    public void addAddress(final nz.co.k.tms.xml.report.usage.Address vAddress)
            throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. A null Address is accepted and stored.
        _addressList.addElement(vAddress);
    } // -- void addAddress(nz.co.k.tms.xml.report.usage.Address)
    public void addAddress(final int index, final nz.co.k.tms.xml.report.usage.Address vAddress)
            throws java.lang.IndexOutOfBoundsException
    {
        // Inserts before the element now at index, shifting later ones up. An index equal to the
        // count appends; a negative index or one past the count is rejected by the Vector with an
        // IndexOutOfBoundsException subclass.
        _addressList.insertElementAt(vAddress, index);
    } // -- void addAddress(int, nz.co.k.tms.xml.report.usage.Address)
    public void addChildNcb(final nz.co.k.tms.xml.report.usage.ChildNcb vChildNcb)
            throws java.lang.IndexOutOfBoundsException
    {
        _childNcbList.addElement(vChildNcb);
    } // -- void addChildNcb(nz.co.k.tms.xml.report.usage.ChildNcb)
    public void addChildNcb(final int index, final nz.co.k.tms.xml.report.usage.ChildNcb vChildNcb)
            throws java.lang.IndexOutOfBoundsException
    {
        // Same insertion rule as addAddress(int, Address).
        _childNcbList.insertElementAt(vChildNcb, index);
    } // -- void addChildNcb(int, nz.co.k.tms.xml.report.usage.ChildNcb)
    public void addOrder(final nz.co.k.tms.xml.report.usage.Order vOrder)
            throws java.lang.IndexOutOfBoundsException
    {
        _orderList.addElement(vOrder);
    } // -- void addOrder(nz.co.k.tms.xml.report.usage.Order)
    public void addOrder(final int index, final nz.co.k.tms.xml.report.usage.Order vOrder)
            throws java.lang.IndexOutOfBoundsException
    {
        // Same insertion rule as addAddress(int, Address).
        _orderList.insertElementAt(vOrder, index);
    } // -- void addOrder(int, nz.co.k.tms.xml.report.usage.Order)
    public void addRole(final nz.co.k.tms.xml.report.usage.Role vRole)
            throws java.lang.IndexOutOfBoundsException
    {
        _roleList.addElement(vRole);
    } // -- void addRole(nz.co.k.tms.xml.report.usage.Role)
    public void addRole(final int index, final nz.co.k.tms.xml.report.usage.Role vRole)
            throws java.lang.IndexOutOfBoundsException
    {
        // Same insertion rule as addAddress(int, Address).
        _roleList.insertElementAt(vRole, index);
    } // -- void addRole(int, nz.co.k.tms.xml.report.usage.Role)
    /**
     * Method enumerateAddress.
     * @return an Enumeration of Address elements
     */
    public java.util.Enumeration enumerateAddress()
    {
        // The Enumeration reads the live list and is not fail-fast, so adds or removes made while
        // iterating are not reported and may be seen or skipped.
        return _addressList.elements();
    } // -- java.util.Enumeration enumerateAddress()
    /**
     * Method enumerateChildNcb.
     * @return an Enumeration of ChildNcb elements
     */
    public java.util.Enumeration enumerateChildNcb()
    {
        // Live view with the same behavior as enumerateAddress.
        return _childNcbList.elements();
    } // -- java.util.Enumeration enumerateChildNcb()
    /**
     * Method enumerateOrder.
     * @return an Enumeration of Order elements
     */
    public java.util.Enumeration enumerateOrder()
    {
        // Live view with the same behavior as enumerateAddress.
        return _orderList.elements();
    } // -- java.util.Enumeration enumerateOrder()
    /**
     * Method enumerateRole.
     * @return an Enumeration of Role elements
     */
    public java.util.Enumeration enumerateRole()
    {
        // Live view with the same behavior as enumerateAddress.
        return _roleList.elements();
    } // -- java.util.Enumeration enumerateRole()
    /**
     * Returns the value of field 'active'.
     * @return the value of field 'active'.
     */
    public java.lang.Boolean getActive()
    {
        return this._active;
    } // -- java.lang.Boolean getActive()
    public nz.co.k.tms.xml.report.usage.Address getAddress(final int index) throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if ((index < 0) || (index > _addressList.size()))
        {
            throw new IndexOutOfBoundsException();
        }

        return (nz.co.k.tms.xml.report.usage.Address) _addressList.elementAt(index);
    } // -- nz.co.k.tms.xml.report.usage.Address getAddress(int)
    /**
     * Method getAddress.Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public nz.co.k.tms.xml.report.usage.Address[] getAddress()
    {
        // Each call builds a fresh array, so changing the array does not change the list, though
        // the Address objects themselves are shared. For example, with 3 addresses the result has
        // length 3; with none it has length 0.
        int size = _addressList.size();
        nz.co.k.tms.xml.report.usage.Address[] mArray = new nz.co.k.tms.xml.report.usage.Address[size];
        for (int index = 0; index < size; index++)
        {
            mArray[index] = (nz.co.k.tms.xml.report.usage.Address) _addressList.elementAt(index);
        }
        return mArray;
    } // -- nz.co.k.tms.xml.report.usage.Address[] getAddress()
    /**
     * Method getAddressCount.
     * 
     * @return the size of this collection
     */
    public int getAddressCount()
    {
        return _addressList.size();
    } // -- int getAddressCount()
    public nz.co.k.tms.xml.report.usage.ChildNcb getChildNcb(final int index)
            throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if ((index < 0) || (index > _childNcbList.size()))
        {
            throw new IndexOutOfBoundsException();
        }

        return (nz.co.k.tms.xml.report.usage.ChildNcb) _childNcbList.elementAt(index);
    } // -- nz.co.k.tms.xml.report.usage.ChildNcb getChildNcb(int)
    /**
     * Method getChildNcb.Returns the contents of the collection in
     * an Array.
     * 
     * @return this collection as an Array
     */
    public nz.co.k.tms.xml.report.usage.ChildNcb[] getChildNcb()
    {
        // Fresh array each call, with shared elements, as in getAddress().
        int size = _childNcbList.size();
        nz.co.k.tms.xml.report.usage.ChildNcb[] mArray = new nz.co.k.tms.xml.report.usage.ChildNcb[size];
        for (int index = 0; index < size; index++)
        {
            mArray[index] = (nz.co.k.tms.xml.report.usage.ChildNcb) _childNcbList.elementAt(index);
        }
        return mArray;
    } // -- nz.co.k.tms.xml.report.usage.ChildNcb[] getChildNcb()
    /**
     * Method getChildNcbCount.
     * 
     * @return the size of this collection
     */
    public int getChildNcbCount()
    {
        return _childNcbList.size();
    } // -- int getChildNcbCount()
    /**
     * Returns the value of field 'loginName'.
     * @return the value of field 'loginName'.
     */
    public java.lang.String getLoginName()
    {
        return this._loginName;
    } // -- java.lang.String getLoginName()
    /**
     * Returns the value of field 'name'.
     * @return the value of field 'name'.
     */
    public java.lang.String getName()
    {
        return this._name;
    } // -- java.lang.String getName()
    /**
     * Returns the value of field 'nameLast'.
     * @return the value of field 'nameLast'.
     */
    public java.lang.String getNameLast()
    {
        return this._nameLast;
    } // -- java.lang.String getNameLast()
    /**
     * Returns the value of field 'namePrefix'.
     * @return the value of field 'namePrefix'.
     */
    public java.lang.String getNamePrefix()
    {
        return this._namePrefix;
    } // -- java.lang.String getNamePrefix()
    /**
     * Returns the value of field 'nameSuffix'.
     * @return the value of field 'nameSuffix'.
     */
    public java.lang.String getNameSuffix()
    {
        return this._nameSuffix;
    } // -- java.lang.String getNameSuffix()
    /**
     * Returns the value of field 'ncbType'.
     * @return the value of field 'ncbType'.
     */
    public java.lang.String getNcbType()
    {
        return this._ncbType;
    } // -- java.lang.String getNcbType()
    /**
     * Returns the value of field 'oneOff'.
     * @return the value of field 'oneOff'.
     */
    public java.lang.Boolean getOneOff()
    {
        return this._oneOff;
    } // -- java.lang.Boolean getOneOff()
    public nz.co.k.tms.xml.report.usage.Order getOrder(final int index) throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if ((index < 0) || (index > _orderList.size()))
        {
            throw new IndexOutOfBoundsException();
        }

        return (nz.co.k.tms.xml.report.usage.Order) _orderList.elementAt(index);
    } // -- nz.co.k.tms.xml.report.usage.Order getOrder(int)
    /**
     * Method getOrder.Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public nz.co.k.tms.xml.report.usage.Order[] getOrder()
    {
        // Fresh array each call, with shared elements, as in getAddress().
        int size = _orderList.size();
        nz.co.k.tms.xml.report.usage.Order[] mArray = new nz.co.k.tms.xml.report.usage.Order[size];
        for (int index = 0; index < size; index++)
        {
            mArray[index] = (nz.co.k.tms.xml.report.usage.Order) _orderList.elementAt(index);
        }
        return mArray;
    } // -- nz.co.k.tms.xml.report.usage.Order[] getOrder()
    /**
     * Method getOrderCount.
     * 
     * @return the size of this collection
     */
    public int getOrderCount()
    {
        return _orderList.size();
    } // -- int getOrderCount()
    public nz.co.k.tms.xml.report.usage.Role getRole(final int index) throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if ((index < 0) || (index > _roleList.size()))
        {
            throw new IndexOutOfBoundsException();
        }

        return (nz.co.k.tms.xml.report.usage.Role) _roleList.elementAt(index);
    } // -- nz.co.k.tms.xml.report.usage.Role getRole(int)
    /**
     * Method getRole.Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public nz.co.k.tms.xml.report.usage.Role[] getRole()
    {
        // Fresh array each call, with shared elements, as in getAddress().
        int size = _roleList.size();
        nz.co.k.tms.xml.report.usage.Role[] mArray = new nz.co.k.tms.xml.report.usage.Role[size];
        for (int index = 0; index < size; index++)
        {
            mArray[index] = (nz.co.k.tms.xml.report.usage.Role) _roleList.elementAt(index);
        }
        return mArray;
    } // -- nz.co.k.tms.xml.report.usage.Role[] getRole()
    /**
     * Method getRoleCount.
     * 
     * @return the size of this collection
     */
    public int getRoleCount()
    {
        return _roleList.size();
    } // -- int getRoleCount()
    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try
        {
            // Only ValidationException is turned into false; any other exception from validate
            // propagates to the caller.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    } // -- boolean isValid()
    /**
     * Method removeAddress.
     * 
     * @param index
     * @return the removed element.
     */
    public nz.co.k.tms.xml.report.usage.Address removeAddress(final int index)
    {
        // The element is read before removal so it can be returned. An index outside 0 to count
        // minus 1 throws from elementAt and leaves the list unchanged. Later elements shift down
        // by one.
        java.lang.Object obj = _addressList.elementAt(index);
        _addressList.removeElementAt(index);
        return (nz.co.k.tms.xml.report.usage.Address) obj;
    } // -- nz.co.k.tms.xml.report.usage.Address removeAddress(int)
    /**
     * Method removeAllAddress.
     */
    public void removeAllAddress()
    {
        _addressList.removeAllElements();
    } // -- void removeAllAddress()
    /**
     * Method removeAllChildNcb.
     */
    public void removeAllChildNcb()
    {
        _childNcbList.removeAllElements();
    } // -- void removeAllChildNcb()
    /**
     * Method removeAllOrder.
     */
    public void removeAllOrder()
    {
        _orderList.removeAllElements();
    } // -- void removeAllOrder()
    /**
     * Method removeAllRole.
     */
    public void removeAllRole()
    {
        _roleList.removeAllElements();
    } // -- void removeAllRole()
    /**
     * Method removeChildNcb.
     * 
     * @param index
     * @return the removed element.
     */
    public nz.co.k.tms.xml.report.usage.ChildNcb removeChildNcb(final int index)
    {
        // Same read-then-remove order and index rule as removeAddress.
        java.lang.Object obj = _childNcbList.elementAt(index);
        _childNcbList.removeElementAt(index);
        return (nz.co.k.tms.xml.report.usage.ChildNcb) obj;
    } // -- nz.co.k.tms.xml.report.usage.ChildNcb removeChildNcb(int)
    /**
     * Method removeOrder.
     * 
     * @param index
     * @return the removed element.
     */
    public nz.co.k.tms.xml.report.usage.Order removeOrder(final int index)
    {
        // Same read-then-remove order and index rule as removeAddress.
        java.lang.Object obj = _orderList.elementAt(index);
        _orderList.removeElementAt(index);
        return (nz.co.k.tms.xml.report.usage.Order) obj;
    } // -- nz.co.k.tms.xml.report.usage.Order removeOrder(int)
    /**
     * Method removeRole.
     * 
     * @param index
     * @return the removed element.
     */
    public nz.co.k.tms.xml.report.usage.Role removeRole(final int index)
    {
        // Same read-then-remove order and index rule as removeAddress.
        java.lang.Object obj = _roleList.elementAt(index);
        _roleList.removeElementAt(index);
        return (nz.co.k.tms.xml.report.usage.Role) obj;
    } // -- nz.co.k.tms.xml.report.usage.Role removeRole(int)
    /**
     * Sets the value of field 'active'.
     * 
     * @param active the value of field 'active'.
     */
    public void setActive(final java.lang.Boolean active)
    {
        this._active = active;
    } // -- void setActive(java.lang.Boolean)
    /**
     * 
     * @param index
     * @param vAddress
     */
    public void setAddress(final int index, final nz.co.k.tms.xml.report.usage.Address vAddress)
            throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if ((index < 0) || (index > _addressList.size()))
        {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place without shifting, so the count stays the same.
        _addressList.setElementAt(vAddress, index);
    } // -- void setAddress(int, nz.co.k.tms.xml.report.usage.Address)
    /**
     * Replaces the contents of the collection with the given array.
     * 
     * @param addressArray
     */
    public void setAddress(final nz.co.k.tms.xml.report.usage.Address[] addressArray)
    {
        // -- copy array
        _addressList.removeAllElements();
        // The list is cleared before the array is read, so a null array throws
        // NullPointerException with the list already emptied. Null entries are copied as they are,
        // and array order becomes list order.
        for (int i = 0; i < addressArray.length; i++)
        {
            _addressList.addElement(addressArray[i]);
        }
    } // -- void setAddress(nz.co.k.tms.xml.report.usage.Address[])
    /**
     * 
     * @param index
     * @param vChildNcb
     */
    public void setChildNcb(final int index, final nz.co.k.tms.xml.report.usage.ChildNcb vChildNcb)
            throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if ((index < 0) || (index > _childNcbList.size()))
        {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place without shifting, so the count stays the same.
        _childNcbList.setElementAt(vChildNcb, index);
    } // -- void setChildNcb(int, nz.co.k.tms.xml.report.usage.ChildNcb)
    /**
     * Replaces the contents of the collection with the given array.
     * 
     * @param childNcbArray
     */
    public void setChildNcb(final nz.co.k.tms.xml.report.usage.ChildNcb[] childNcbArray)
    {
        // -- copy array
        _childNcbList.removeAllElements();
        // Same clearing and copying rules as setAddress(Address[]), including the empty list left
        // behind by a null array.
        for (int i = 0; i < childNcbArray.length; i++)
        {
            _childNcbList.addElement(childNcbArray[i]);
        }
    } // -- void setChildNcb(nz.co.k.tms.xml.report.usage.ChildNcb[])
    /**
     * Sets the value of field 'loginName'.
     * 
     * @param loginName the value of field 'loginName'.
     */
    public void setLoginName(final java.lang.String loginName)
    {
        this._loginName = loginName;
    } // -- void setLoginName(java.lang.String)
    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(final java.lang.String name)
    {
        this._name = name;
    } // -- void setName(java.lang.String)
    /**
     * Sets the value of field 'nameLast'.
     * 
     * @param nameLast the value of field 'nameLast'.
     */
    public void setNameLast(final java.lang.String nameLast)
    {
        this._nameLast = nameLast;
    } // -- void setNameLast(java.lang.String)
    /**
     * Sets the value of field 'namePrefix'.
     * 
     * @param namePrefix the value of field 'namePrefix'.
     */
    public void setNamePrefix(final java.lang.String namePrefix)
    {
        this._namePrefix = namePrefix;
    } // -- void setNamePrefix(java.lang.String)
    /**
     * Sets the value of field 'nameSuffix'.
     * 
     * @param nameSuffix the value of field 'nameSuffix'.
     */
    public void setNameSuffix(final java.lang.String nameSuffix)
    {
        this._nameSuffix = nameSuffix;
    } // -- void setNameSuffix(java.lang.String)
    /**
     * Sets the value of field 'ncbType'.
     * 
     * @param ncbType the value of field 'ncbType'.
     */
    public void setNcbType(final java.lang.String ncbType)
    {
        this._ncbType = ncbType;
    } // -- void setNcbType(java.lang.String)
    /**
     * Sets the value of field 'oneOff'.
     * 
     * @param oneOff the value of field 'oneOff'.
     */
    public void setOneOff(final java.lang.Boolean oneOff)
    {
        this._oneOff = oneOff;
    } // -- void setOneOff(java.lang.Boolean)
    /**
     * 
     * @param index
     * @param vOrder
     */
    public void setOrder(final int index, final nz.co.k.tms.xml.report.usage.Order vOrder)
            throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if ((index < 0) || (index > _orderList.size()))
        {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place without shifting, so the count stays the same.
        _orderList.setElementAt(vOrder, index);
    } // -- void setOrder(int, nz.co.k.tms.xml.report.usage.Order)
    /**
     * Replaces the contents of the collection with the given array.
     * 
     * @param orderArray
     */
    public void setOrder(final nz.co.k.tms.xml.report.usage.Order[] orderArray)
    {
        // -- copy array
        _orderList.removeAllElements();
        // Same clearing and copying rules as setAddress(Address[]), including the empty list left
        // behind by a null array.
        for (int i = 0; i < orderArray.length; i++)
        {
            _orderList.addElement(orderArray[i]);
        }
    } // -- void setOrder(nz.co.k.tms.xml.report.usage.Order[])
    /**
     * 
     * @param index
     * @param vRole
     */
    public void setRole(final int index, final nz.co.k.tms.xml.report.usage.Role vRole)
            throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if ((index < 0) || (index > _roleList.size()))
        {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place without shifting, so the count stays the same.
        _roleList.setElementAt(vRole, index);
    } // -- void setRole(int, nz.co.k.tms.xml.report.usage.Role)
    /**
     * Replaces the contents of the collection with the given array.
     * 
     * @param roleArray
     */
    public void setRole(final nz.co.k.tms.xml.report.usage.Role[] roleArray)
    {
        // -- copy array
        _roleList.removeAllElements();
        // Same clearing and copying rules as setAddress(Address[]), including the empty list left
        // behind by a null array.
        for (int i = 0; i < roleArray.length; i++)
        {
            _roleList.addElement(roleArray[i]);
        }
    } // -- void setRole(nz.co.k.tms.xml.report.usage.Role[])
    /**
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according
     * to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made for each call, so nothing is kept between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()
}
