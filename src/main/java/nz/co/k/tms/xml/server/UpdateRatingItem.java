/*
 * Holds the two Integer ids of an updateRatingItem element, itemId and ratingId, which Castor sets
 * and reads through the accessors. validate() runs Castor's Validator, and isValid() returns false
 * instead of throwing.
 */
package nz.co.k.tms.xml.server;

/**
 * Class UpdateRatingItem: element updateRatingItem.
 */
public class UpdateRatingItem extends java.lang.Object
		implements java.io.Serializable {

	/**
	 * A boxed Integer, so an id absent from the XML stays null instead of 0.
	 */
	private Integer _itemId;

	private Integer _ratingId;

	public UpdateRatingItem() {
		super();
	}

	public Integer getItemId() {
		return _itemId;
	}

	public Integer getRatingId() {
		return _ratingId;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setItemId(
			final Integer itemId) {
		_itemId = itemId;
	}

	public void setRatingId(
			final Integer ratingId) {
		_ratingId = ratingId;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
