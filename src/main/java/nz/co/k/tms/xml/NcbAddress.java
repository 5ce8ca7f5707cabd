/*
 * Carries one address record: an address type plus ten optional text fields. Each field has a
 * plain getter and setter with no checks, and all start null. Validation is left to Castor:
 * validate runs its Validator on the whole object and throws ValidationException on failure.
 * isValid returns false in that case and true otherwise, while any other exception still
 * propagates.
 */
package nz.co.k.tms.xml;

/**
 * Class NcbAddress: element ncbAddress.
 */
public class NcbAddress extends java.lang.Object
		implements java.io.Serializable {

	/**
	 * TmsConst.NCB_ADDRESS_TYPE is documented as a list of names indexed by this type's id.
	 */
	private nz.co.k.tms.xml.types.NcbAddressTypeType _selectedAddressType;

	private String _streetLine1;

	private String _streetLine2;

	private String _streetLine3;

	private String _city;

	private String _stateProv;

	private String _postalCode;

	private String _countyCode;

	private String _phoneNumber;

	private String _faxNumber;

	private String _email;

	public NcbAddress() {
		super();
	}

	public String getCity() {
		return _city;
	}

	public String getCountyCode() {
		return _countyCode;
	}

	public String getEmail() {
		return _email;
	}

	public String getFaxNumber() {
		return _faxNumber;
	}

	public String getPhoneNumber() {
		return _phoneNumber;
	}

	public String getPostalCode() {
		return _postalCode;
	}

	public nz.co.k.tms.xml.types.NcbAddressTypeType getSelectedAddressType() {
		return _selectedAddressType;
	}

	public String getStateProv() {
		return _stateProv;
	}

	public String getStreetLine1() {
		return _streetLine1;
	}

	public String getStreetLine2() {
		return _streetLine2;
	}

	public String getStreetLine3() {
		return _streetLine3;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void setCity(
			final String city) {
		_city = city;
	}

	public void setCountyCode(
			final String countyCode) {
		_countyCode = countyCode;
	}

	public void setEmail(
			final String email) {
		_email = email;
	}

	public void setFaxNumber(
			final String faxNumber) {
		_faxNumber = faxNumber;
	}

	public void setPhoneNumber(
			final String phoneNumber) {
		_phoneNumber = phoneNumber;
	}

	public void setPostalCode(
			final String postalCode) {
		_postalCode = postalCode;
	}

	/**
	 * Accepts null, which clears the type; nothing here checks the type against the other address
	 * fields.
	 */
	public void setSelectedAddressType(
			final nz.co.k.tms.xml.types.NcbAddressTypeType selectedAddressType) {
		_selectedAddressType = selectedAddressType;
	}

	public void setStateProv(
			final String stateProv) {
		_stateProv = stateProv;
	}

	public void setStreetLine1(
			final String streetLine1) {
		_streetLine1 = streetLine1;
	}

	public void setStreetLine2(
			final String streetLine2) {
		_streetLine2 = streetLine2;
	}

	public void setStreetLine3(
			final String streetLine3) {
		_streetLine3 = streetLine3;
	}

	/**
	 * A new Validator is built on each call, so no state carries over between validations.
	 */
	public void validate()
			throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
