package nz.co.k.tms.xml;

/**
 * Class NcbServiceAuthType: complexType ncbServiceAuthType (see NcbServiceAuthTypeDescriptor).
 */
public abstract class NcbServiceAuthType extends java.lang.Object
		implements java.io.Serializable {

	private Integer _ncbId;

	private Integer _ncbConnectionLimit;

	private java.util.Date _ncbServiceAuthDateTime;

	private String _ncbServiceAuthComment;

	/**
	 * Created in the constructor, so the list is never null and the service accessors work on a
	 * new object.
	 */
	private java.util.Vector _ncbServiceList;

	public NcbServiceAuthType() {
		super();
		_ncbServiceList = new java.util.Vector();
	}

	public void addNcbService(
			final NcbService vNcbService)
			throws java.lang.IndexOutOfBoundsException {
		// Nulls and duplicates are stored as given.
		_ncbServiceList.addElement(vNcbService);
	}

	public Integer getNcbConnectionLimit() {
		return _ncbConnectionLimit;
	}

	public Integer getNcbId() {
		return _ncbId;
	}

	/**
	 * Returns a new array on each call. Changing the array leaves the list alone, but the elements
	 * are shared.
	 */
	public NcbService[] getNcbService() {
		final int size = _ncbServiceList.size();
		final NcbService[] mArray = new NcbService[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (NcbService) _ncbServiceList.elementAt(index);
		}
		return mArray;
	}

	public String getNcbServiceAuthComment() {
		return _ncbServiceAuthComment;
	}

	public java.util.Date getNcbServiceAuthDateTime() {
		return _ncbServiceAuthDateTime;
	}

	public int getNcbServiceCount() {
		return _ncbServiceList.size();
	}

	/**
	 * Any validation failure becomes false; call validate to get the reason.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setNcbConnectionLimit(
			final Integer ncbConnectionLimit) {
		_ncbConnectionLimit = ncbConnectionLimit;
	}

	public void setNcbId(
			final Integer ncbId) {
		_ncbId = ncbId;
	}

	public void setNcbService(
			final NcbService[] ncbServiceArray) {
		//-- copy array
		_ncbServiceList.removeAllElements();
		// The list is cleared first, so a null array leaves it empty and then throws
		// NullPointerException.
		for (int i = 0; i < ncbServiceArray.length; i++) {
			_ncbServiceList.addElement(ncbServiceArray[i]);
		}
	}

	public void setNcbServiceAuthComment(
			final String ncbServiceAuthComment) {
		_ncbServiceAuthComment = ncbServiceAuthComment;
	}

	public void setNcbServiceAuthDateTime(
			final java.util.Date ncbServiceAuthDateTime) {
		_ncbServiceAuthDateTime = ncbServiceAuthDateTime;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
