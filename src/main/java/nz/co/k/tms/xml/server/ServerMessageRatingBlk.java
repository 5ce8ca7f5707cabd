/*
 * Carries the rating block of a server message as four child objects, UpdateFull, UpdateNcb,
 * UpdateRatingItem and UpdateRating, each null until its setter is called. Castor stores them
 * through the setters when reading XML and reads them back through the getters when writing. The
 * setters check nothing, so validate() is the only place the block is judged.
 */
package nz.co.k.tms.xml.server;

/**
 * Class ServerMessageRatingBlk: element serverMessageRatingBlk.
 */
public class ServerMessageRatingBlk extends java.lang.Object
		implements java.io.Serializable {

	private UpdateFull _updateFull;

	private UpdateNcb _updateNcb;

	private UpdateRatingItem _updateRatingItem;

	private UpdateRating _updateRating;

	public ServerMessageRatingBlk() {
		super();
	}

	public UpdateFull getUpdateFull() {
		return _updateFull;
	}

	public UpdateNcb getUpdateNcb() {
		return _updateNcb;
	}

	public UpdateRating getUpdateRating() {
		return _updateRating;
	}

	public UpdateRatingItem getUpdateRatingItem() {
		return _updateRatingItem;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setUpdateFull(
			final UpdateFull updateFull) {
		_updateFull = updateFull;
	}

	public void setUpdateNcb(
			final UpdateNcb updateNcb) {
		_updateNcb = updateNcb;
	}

	public void setUpdateRating(
			final UpdateRating updateRating) {
		_updateRating = updateRating;
	}

	public void setUpdateRatingItem(
			final UpdateRatingItem updateRatingItem) {
		_updateRatingItem = updateRatingItem;
	}

	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		// A new Castor Validator is built on each call; a broken rule throws ValidationException,
		// which isValid() maps to false.
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
