/*
 * Holds one party entry of the fraud report as a Serializable bean: name parts, a type code, a
 * login name, two Boolean flags and three ordered lists of Role, Address and Order entries. The
 * lists are Vectors created in the constructor and reached only through the add, get, set, remove
 * and enumerate methods, which share the same index positions. Array getters copy the current
 * elements into a fresh typed array, and array setters clear the list before adding every array
 * element. validate passes the whole object to Castor's Validator, and isValid turns its outcome
 * into a boolean.
 */
package nz.co.k.tms.xml.report.fraud;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Abstract, so only subclasses are instantiated and marshalled.
 */
public abstract class NcbType
    implements Serializable
{


    private java.lang.String _ncbType;
    private java.lang.String _namePrefix;
    private java.lang.String _name;
    private java.lang.String _nameLast;
    private java.lang.String _nameSuffix;
    /**
     * Boolean wrappers rather than primitives, so null can stand for a flag that was never set.
     */
    private java.lang.Boolean _active;
    private java.lang.String _loginName;
    private java.lang.Boolean _oneOff;
    /**
     * Raw Vectors; the casts in the getters rely on only Role, Address and Order elements going
     * in, which the typed add and set methods keep true since the lists are private.
     */
    private java.util.Vector _roleList;
    private java.util.Vector _addressList;
    private java.util.Vector _orderList;

    public NcbType()
    {
        // Creating all three lists here lets every list method run on a fresh object without null
        // checks; an empty list gives a count of zero and an empty array.
        _roleList = new Vector();
        _addressList = new Vector();
        _orderList = new Vector();
    }

    public void addAddress(nz.co.k.tms.xml.report.fraud.Address vAddress)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end; Vector accepts duplicates and null, so the same Address can appear
        // more than once.
        _addressList.addElement(vAddress);
    }

    public void addAddress(int index, nz.co.k.tms.xml.report.fraud.Address vAddress)
        throws java.lang.IndexOutOfBoundsException
    {
        // Inserts before the element currently at index, shifting later ones up; index may equal
        // the size to append, while a negative or larger index makes Vector throw.
        _addressList.insertElementAt(vAddress, index);
    }

    public void addOrder(nz.co.k.tms.xml.report.fraud.Order vOrder)
        throws java.lang.IndexOutOfBoundsException
    {
        _orderList.addElement(vOrder);
    }

    public void addOrder(int index, nz.co.k.tms.xml.report.fraud.Order vOrder)
        throws java.lang.IndexOutOfBoundsException
    {
        _orderList.insertElementAt(vOrder, index);
    }

    public void addRole(nz.co.k.tms.xml.report.fraud.Role vRole)
        throws java.lang.IndexOutOfBoundsException
    {
        _roleList.addElement(vRole);
    }

    public void addRole(int index, nz.co.k.tms.xml.report.fraud.Role vRole)
        throws java.lang.IndexOutOfBoundsException
    {
        _roleList.insertElementAt(vRole, index);
    }

    public Enumeration enumerateAddress()
    {
        // The Enumeration reads the live Vector, so elements added or removed while it is in use
        // change what it returns.
        return _addressList.elements();
    }

    public Enumeration enumerateOrder()
    {
        return _orderList.elements();
    }

    public Enumeration enumerateRole()
    {
        return _roleList.elements();
    }

    public java.lang.Boolean getActive()
    {
        return _active;
    }

    public nz.co.k.tms.xml.report.fraud.Address getAddress(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        if(index < 0 || index > _addressList.size())
            throw new IndexOutOfBoundsException();
        return (Address)_addressList.elementAt(index);
    }

    public nz.co.k.tms.xml.report.fraud.Address[] getAddress()
    {
        int size = _addressList.size();
        // With three addresses the loop fills indices 0, 1 and 2 of a length-three array; changing
        // the array does not alter the list, though the Address objects are shared.
        Address mArray[] = new Address[size];
        for(int index = 0; index < size; index++)
            mArray[index] = (Address)_addressList.elementAt(index);

        return mArray;
    }

    public int getAddressCount()
    {
        return _addressList.size();
    }

    public java.lang.String getLoginName()
    {
        return _loginName;
    }

    public java.lang.String getName()
    {
        return _name;
    }

    public java.lang.String getNameLast()
    {
        return _nameLast;
    }

    public java.lang.String getNamePrefix()
    {
        return _namePrefix;
    }

    public java.lang.String getNameSuffix()
    {
        return _nameSuffix;
    }

    public java.lang.String getNcbType()
    {
        return _ncbType;
    }

    public java.lang.Boolean getOneOff()
    {
        return _oneOff;
    }

    public nz.co.k.tms.xml.report.fraud.Order getOrder(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        if(index < 0 || index > _orderList.size())
            throw new IndexOutOfBoundsException();
        return (Order)_orderList.elementAt(index);
    }

    public nz.co.k.tms.xml.report.fraud.Order[] getOrder()
    {
        int size = _orderList.size();
        Order mArray[] = new Order[size];
        for(int index = 0; index < size; index++)
            mArray[index] = (Order)_orderList.elementAt(index);

        return mArray;
    }

    public int getOrderCount()
    {
        return _orderList.size();
    }

    public nz.co.k.tms.xml.report.fraud.Role getRole(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        if(index < 0 || index > _roleList.size())
            throw new IndexOutOfBoundsException();
        return (Role)_roleList.elementAt(index);
    }

    public nz.co.k.tms.xml.report.fraud.Role[] getRole()
    {
        int size = _roleList.size();
        Role mArray[] = new Role[size];
        for(int index = 0; index < size; index++)
            mArray[index] = (Role)_roleList.elementAt(index);

        return mArray;
    }

    public int getRoleCount()
    {
        return _roleList.size();
    }

    public boolean isValid()
    {
        try
        {
            // Castor reports a broken rule by throwing ValidationException, the only exception
            // mapped to false here; any other exception propagates.
            validate();
        }
        catch(ValidationException vex)
        {
            return false;
        }
        return true;
    }

    public nz.co.k.tms.xml.report.fraud.Address removeAddress(int index)
    {
        // Reads the element before removing it so it can be returned; later elements shift down by
        // one, so index positions held by callers move.
        Object obj = _addressList.elementAt(index);
        _addressList.removeElementAt(index);
        return (Address)obj;
    }

    public void removeAllAddress()
    {
        _addressList.removeAllElements();
    }

    public void removeAllOrder()
    {
        _orderList.removeAllElements();
    }

    public void removeAllRole()
    {
        _roleList.removeAllElements();
    }

    public nz.co.k.tms.xml.report.fraud.Order removeOrder(int index)
    {
        Object obj = _orderList.elementAt(index);
        _orderList.removeElementAt(index);
        return (Order)obj;
    }

    public nz.co.k.tms.xml.report.fraud.Role removeRole(int index)
    {
        Object obj = _roleList.elementAt(index);
        _roleList.removeElementAt(index);
        return (Role)obj;
    }

    public void setActive(java.lang.Boolean active)
    {
        _active = active;
    }

    public void setAddress(int index, nz.co.k.tms.xml.report.fraud.Address vAddress)
        throws java.lang.IndexOutOfBoundsException
    {
        if(index < 0 || index > _addressList.size())
        {
            throw new IndexOutOfBoundsException();
        } else
        {
            // Replaces the element in place without changing the list size.
            _addressList.setElementAt(vAddress, index);
        }
    }

    public void setAddress(nz.co.k.tms.xml.report.fraud.Address addressArray[])
    {
        // Clearing first makes the list mirror the array exactly; a null array throws
        // NullPointerException after the clear, leaving the list empty.
        _addressList.removeAllElements();
        for(int i = 0; i < addressArray.length; i++)
            _addressList.addElement(addressArray[i]);

    }

    public void setLoginName(java.lang.String loginName)
    {
        _loginName = loginName;
    }

    public void setName(java.lang.String name)
    {
        _name = name;
    }

    public void setNameLast(java.lang.String nameLast)
    {
        _nameLast = nameLast;
    }

    public void setNamePrefix(java.lang.String namePrefix)
    {
        _namePrefix = namePrefix;
    }

    public void setNameSuffix(java.lang.String nameSuffix)
    {
        _nameSuffix = nameSuffix;
    }

    public void setNcbType(java.lang.String ncbType)
    {
        _ncbType = ncbType;
    }

    public void setOneOff(java.lang.Boolean oneOff)
    {
        _oneOff = oneOff;
    }

    public void setOrder(int index, nz.co.k.tms.xml.report.fraud.Order vOrder)
        throws java.lang.IndexOutOfBoundsException
    {
        if(index < 0 || index > _orderList.size())
        {
            throw new IndexOutOfBoundsException();
        } else
        {
            _orderList.setElementAt(vOrder, index);
        }
    }

    public void setOrder(nz.co.k.tms.xml.report.fraud.Order orderArray[])
    {
        // Same replace-all behaviour as setAddress(Address[]): given an array of two orders, the
        // list ends with exactly those two in array order.
        _orderList.removeAllElements();
        for(int i = 0; i < orderArray.length; i++)
            _orderList.addElement(orderArray[i]);

    }

    public void setRole(int index, nz.co.k.tms.xml.report.fraud.Role vRole)
        throws java.lang.IndexOutOfBoundsException
    {
        if(index < 0 || index > _roleList.size())
        {
            throw new IndexOutOfBoundsException();
        } else
        {
            // Same in-place replacement as setAddress(int, Address), applied to roles.
            _roleList.setElementAt(vRole, index);
        }
    }

    public void setRole(nz.co.k.tms.xml.report.fraud.Role roleArray[])
    {
        _roleList.removeAllElements();
        for(int i = 0; i < roleArray.length; i++)
            _roleList.addElement(roleArray[i]);

    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is created on each call, so no validator state carries between calls.
        Validator validator = new Validator();
        validator.validate(this);
    }
}
