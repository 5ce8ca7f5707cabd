/*
 * Keeps ResponseGeneral entries in insertion order, in a Vector the constructor creates, so the
 * list is never null. addResponseGeneral appends, and a null argument is stored as a null entry.
 * isValid wraps validate and returns false only on a Castor ValidationException.
 */
package nz.co.k.tms.xml;

/**
 * Class MessageResponseBlk: element messageResponseBlk.
 */
public class MessageResponseBlk extends java.lang.Object
		implements java.io.Serializable {

	private java.util.Vector _responseGeneralList;

	public MessageResponseBlk() {
		super();
		_responseGeneralList = new java.util.Vector();
	}

	public void addResponseGeneral(
			final ResponseGeneral vResponseGeneral)
			throws java.lang.IndexOutOfBoundsException {
		_responseGeneralList.addElement(vResponseGeneral);
	}

	/**
	 * Copies the current entries into a new array on every call, so an empty list gives a
	 * zero-length array, never null. Changing the array leaves the list alone, but the entries are
	 * shared objects.
	 */
	public ResponseGeneral[] getResponseGeneral() {
		final int size = _responseGeneralList.size();
		final ResponseGeneral[] mArray = new ResponseGeneral[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (ResponseGeneral) _responseGeneralList.elementAt(index);
		}
		return mArray;
	}

	public int getResponseGeneralCount() {
		return _responseGeneralList.size();
	}

	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
