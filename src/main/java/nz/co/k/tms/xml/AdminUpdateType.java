package nz.co.k.tms.xml;

import java.util.Vector;

/**
 * Class AdminUpdateType.
 */
public abstract class AdminUpdateType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private Ncb _ncb;

    /**
     * Raw Vector of NcbService. It is created in the constructor and never reassigned, so it is
     * never null.
     */
    private java.util.Vector _ncbServiceList;

    private java.util.Vector _ncbAddressList;


      //----------------/
     //- Constructors -/
    //----------------/

    public AdminUpdateType() {
        // Both lists start empty, so counts are 0 and the array getters return zero-length arrays.
        // The ncb field starts null.
        super();
        _ncbServiceList = new Vector();
        _ncbAddressList = new Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Adds an element to the end of the collection.
     * 
     * @param vNcbAddress
     */
    public void addNcbAddress(NcbAddress vNcbAddress)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends in insertion order. Null is stored like any other element.
        _ncbAddressList.addElement(vNcbAddress);
    } //-- void addNcbAddress(NcbAddress) 

    /**
     * 
     * 
     * @param index
     * @param vNcbAddress
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addNcbAddress(int index, NcbAddress vNcbAddress)
        throws java.lang.IndexOutOfBoundsException
    {
        // Valid index is 0 to size inclusive, and later elements shift up by one. An out-of-range
        // index throws and leaves the list unchanged.
        _ncbAddressList.insertElementAt(vNcbAddress, index);
    } //-- void addNcbAddress(int, NcbAddress) 

    /**
     * Adds an element to the end of the collection.
     * 
     * @param vNcbService
     */
    public void addNcbService(NcbService vNcbService)
        throws java.lang.IndexOutOfBoundsException
    {
        _ncbServiceList.addElement(vNcbService);
    } //-- void addNcbService(NcbService) 

    /**
     * 
     * 
     * @param index
     * @param vNcbService
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addNcbService(int index, NcbService vNcbService)
        throws java.lang.IndexOutOfBoundsException
    {
        _ncbServiceList.insertElementAt(vNcbService, index);
    } //-- void addNcbService(int, NcbService) 

    /**
     * Method enumerateNcbAddress.
     * 
     * @return an Enumeration over all
     * possible elements of this collection
     */
    public java.util.Enumeration enumerateNcbAddress()
    {
        // The Enumeration is over the live list, so changes made during enumeration are visible.
        return _ncbAddressList.elements();
    } //-- java.util.Enumeration enumerateNcbAddress() 

    /**
     * Method enumerateNcbService.
     * 
     * @return an Enumeration over all
     * possible elements of this collection
     */
    public java.util.Enumeration enumerateNcbService()
    {
        return _ncbServiceList.elements();
    } //-- java.util.Enumeration enumerateNcbService() 

    /**
     * Returns the value of field 'ncb'.
     * 
     * @return the value of field 'ncb'.
     */
    public Ncb getNcb()
    {
        return _ncb;
    } //-- Ncb getNcb() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public NcbAddress getNcbAddress(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _ncbAddressList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // The cast holds because only NcbAddress values can be added. An element may be null.
        return (NcbAddress) _ncbAddressList.elementAt(index);
    } //-- NcbAddress getNcbAddress(int) 

    /**
     * Method getNcbAddress.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public NcbAddress[] getNcbAddress()
    {
        // Returns a fresh array each call. Array slots are independent of the list, but the
        // elements are shared.
        int size = _ncbAddressList.size();
        NcbAddress[] mArray = new NcbAddress[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (NcbAddress) _ncbAddressList.elementAt(index);
        }
        return mArray;
    } //-- NcbAddress[] getNcbAddress() 

    /**
     * Method getNcbAddressCount.
     * 
     * @return the size of this collection
     */
    public int getNcbAddressCount()
    {
        return _ncbAddressList.size();
    } //-- int getNcbAddressCount() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public NcbService getNcbService(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _ncbServiceList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (NcbService) _ncbServiceList.elementAt(index);
    } //-- NcbService getNcbService(int) 

    /**
     * Method getNcbService.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public NcbService[] getNcbService()
    {
        int size = _ncbServiceList.size();
        NcbService[] mArray = new NcbService[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (NcbService) _ncbServiceList.elementAt(index);
        }
        return mArray;
    } //-- NcbService[] getNcbService() 

    /**
     * Method getNcbServiceCount.
     * 
     * @return the size of this collection
     */
    public int getNcbServiceCount()
    {
        return _ncbServiceList.size();
    } //-- int getNcbServiceCount() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        // Only ValidationException becomes false. Other exceptions propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Removes all elements of the collection.
     */
    public void removeAllNcbAddress()
    {
        _ncbAddressList.removeAllElements();
    } //-- void removeAllNcbAddress() 

    /**
     * Removes all elements of the collection.
     */
    public void removeAllNcbService()
    {
        _ncbServiceList.removeAllElements();
    } //-- void removeAllNcbService() 

    /**
     * Removes the element at the given index.
     * 
     * @param index
     * @return the removed element
     */
    public NcbAddress removeNcbAddress(int index)
    {
        // Read first because removeElementAt returns nothing. A bad index throws before any
        // change.
        java.lang.Object obj = _ncbAddressList.elementAt(index);
        _ncbAddressList.removeElementAt(index);
        return (NcbAddress) obj;
    } //-- NcbAddress removeNcbAddress(int) 

    /**
     * Removes the element at the given index.
     * 
     * @param index
     * @return the removed element
     */
    public NcbService removeNcbService(int index)
    {
        java.lang.Object obj = _ncbServiceList.elementAt(index);
        _ncbServiceList.removeElementAt(index);
        return (NcbService) obj;
    } //-- NcbService removeNcbService(int) 

    /**
     * Sets the value of field 'ncb'.
     * 
     * @param ncb the value of field 'ncb'.
     */
    public void setNcb(Ncb ncb)
    {
        // Null is accepted without a check.
        _ncb = ncb;
    } //-- void setNcb(Ncb) 

    /**
     * 
     * 
     * @param index
     * @param vNcbAddress
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setNcbAddress(int index, NcbAddress vNcbAddress)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _ncbAddressList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // In-place replacement, so the size is unchanged.
        _ncbAddressList.setElementAt(vNcbAddress, index);
    } //-- void setNcbAddress(int, NcbAddress) 

    /**
     * Replaces the contents of the collection with the given array.
     * 
     * @param ncbAddressArray
     */
    public void setNcbAddress(NcbAddress[] ncbAddressArray)
    {
        //-- copy array
        _ncbAddressList.removeAllElements();
        // The list is cleared first, so a null array throws with the list already empty. Entries,
        // including nulls, are copied by reference.
        for (int i = 0; i < ncbAddressArray.length; i++) {
            _ncbAddressList.addElement(ncbAddressArray[i]);
        }
    } //-- void setNcbAddress(NcbAddress[]) 

    /**
     * 
     * 
     * @param index
     * @param vNcbService
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setNcbService(int index, NcbService vNcbService)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _ncbServiceList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _ncbServiceList.setElementAt(vNcbService, index);
    } //-- void setNcbService(int, NcbService) 

    /**
     * Replaces the contents of the collection with the given array.
     * 
     * @param ncbServiceArray
     */
    public void setNcbService(NcbService[] ncbServiceArray)
    {
        //-- copy array
        _ncbServiceList.removeAllElements();
        for (int i = 0; i < ncbServiceArray.length; i++) {
            _ncbServiceList.addElement(ncbServiceArray[i]);
        }
    } //-- void setNcbService(NcbService[]) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // Checks the instance against its Castor class descriptor.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
