/*
 * Holds a service code and an ordered list of Attrib entries, with index-checked access and bulk
 * copying to and from arrays. The constructor creates the Vector, so every list method works on a
 * non-null list. isValid and validate pass the object to Castor's Validator.
 */
package nz.co.k.tms.xml;

public abstract class NcbServiceType extends java.lang.Object
		implements java.io.Serializable {

	private java.util.Vector _attribList;

	private String _serviceCode;

	public NcbServiceType() {
		super();
		_attribList = new java.util.Vector();
	}

	public void addAttrib(
			final Attrib vAttrib)
			throws java.lang.IndexOutOfBoundsException {
		_attribList.addElement(vAttrib);
	}

	public void addAttrib(
			final int index,
			final Attrib vAttrib)
			throws java.lang.IndexOutOfBoundsException {
		// Inserts at the given position and shifts later entries up. An index equal to the count
		// appends; a larger or negative index throws ArrayIndexOutOfBoundsException from Vector.
		_attribList.insertElementAt(vAttrib, index);
	}

	public java.util.Enumeration enumerateAttrib() {
		return _attribList.elements();
	}

	public Attrib getAttrib(
			final int index)
			throws java.lang.IndexOutOfBoundsException {
		if (index >= 0 && index < _attribList.size()) {
			return (Attrib) _attribList.elementAt(index);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Copies the entries into a new array, so changing the returned array does not change the
	 * list.
	 */
	public Attrib[] getAttrib() {
		final int size = _attribList.size();
		final Attrib[] mArray = new Attrib[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (Attrib) _attribList.elementAt(index);
		}
		return mArray;
	}

	public int getAttribCount() {
		return _attribList.size();
	}

	public String getServiceCode() {
		return _serviceCode;
	}

	/**
	 * Turns a ValidationException into false; any other exception thrown by validate still
	 * propagates.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void removeAllAttrib() {
		_attribList.removeAllElements();
	}

	/**
	 * There is no explicit bounds check: an index outside 0 to count-1 makes Vector.elementAt
	 * throw ArrayIndexOutOfBoundsException before anything is removed.
	 */
	public Attrib removeAttrib(
			final int index) {
		final java.lang.Object obj = _attribList.elementAt(index);
		_attribList.removeElementAt(index);
		return (Attrib) obj;
	}

	public void setAttrib(
			final int index,
			final Attrib vAttrib)
			throws java.lang.IndexOutOfBoundsException {
		if (index >= 0 && index < _attribList.size()) {
			_attribList.setElementAt(vAttrib, index);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	public void setAttrib(
			final Attrib[] attribArray) {
		//-- copy array
		_attribList.removeAllElements();
		// The list has already been cleared, so a null array throws NullPointerException here with
		// the old entries gone; otherwise the array order is kept.
		for (int i = 0; i < attribArray.length; i++) {
			_attribList.addElement(attribArray[i]);
		}
	}

	public void setServiceCode(
			final String serviceCode) {
		_serviceCode = serviceCode;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
