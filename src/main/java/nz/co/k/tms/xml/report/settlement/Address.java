package nz.co.k.tms.xml.report.settlement;

/**
 * Class Address.
 * 
 */
public class Address extends Object implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _addressType
     */
    private java.lang.String _addressType;

    /**
     * Field _streetLine1
     */
    private java.lang.String _streetLine1;

    /**
     * Field _streetLine2
     */
    private java.lang.String _streetLine2;

    /**
     * Field _streetLine3
     */
    private java.lang.String _streetLine3;

    /**
     * Field _city
     */
    private java.lang.String _city;

    /**
     * Field _stateProv
     */
    private java.lang.String _stateProv;

    /**
     * Field _postalCode
     */
    private java.lang.String _postalCode;

    /**
     * Field _countryCode
     */
    private java.lang.String _countryCode;

    /**
     * Field _phoneNumber
     */
    private java.lang.String _phoneNumber;

    /**
     * Field _faxNumber
     */
    private java.lang.String _faxNumber;

    /**
     * Field _email
     */
    private java.lang.String _email;


      //----------------/
     //- Constructors -/
    //----------------/

    public Address() {
        super();
    } //-- nz.co.k.tms.xml.report.settlement.Address()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'addressType'.
     * 
     * @return the value of field 'addressType'.
     */
    public java.lang.String getAddressType(
    ) {
        return this._addressType;
    } //-- java.lang.String getAddressType() 

    /**
     * Returns the value of field 'city'.
     * 
     * @return the value of field 'city'.
     */
    public java.lang.String getCity(
    ) {
        return this._city;
    } //-- java.lang.String getCity() 

    /**
     * Returns the value of field 'countryCode'.
     * 
     * @return the value of field 'countryCode'.
     */
    public java.lang.String getCountryCode(
    ) {
        return this._countryCode;
    } //-- java.lang.String getCountryCode() 

    /**
     * Returns the value of field 'email'.
     * 
     * @return the value of field 'email'.
     */
    public java.lang.String getEmail(
    ) {
        return this._email;
    } //-- java.lang.String getEmail() 

    /**
     * Returns the value of field 'faxNumber'.
     * 
     * @return the value of field 'faxNumber'.
     */
    public java.lang.String getFaxNumber(
    ) {
        return this._faxNumber;
    } //-- java.lang.String getFaxNumber() 

    /**
     * Returns the value of field 'phoneNumber'.
     * 
     * @return the value of field 'phoneNumber'.
     */
    public java.lang.String getPhoneNumber(
    ) {
        return this._phoneNumber;
    } //-- java.lang.String getPhoneNumber() 

    /**
     * Returns the value of field 'postalCode'.
     * 
     * @return the value of field 'postalCode'.
     */
    public java.lang.String getPostalCode(
    ) {
        return this._postalCode;
    } //-- java.lang.String getPostalCode() 

    /**
     * Returns the value of field 'stateProv'.
     * 
     * @return the value of field 'stateProv'.
     */
    public java.lang.String getStateProv(
    ) {
        return this._stateProv;
    } //-- java.lang.String getStateProv() 

    /**
     * Returns the value of field 'streetLine1'.
     * 
     * @return the value of field 'streetLine1'.
     */
    public java.lang.String getStreetLine1(
    ) {
        return this._streetLine1;
    } //-- java.lang.String getStreetLine1() 

    /**
     * Returns the value of field 'streetLine2'.
     * 
     * @return the value of field 'streetLine2'.
     */
    public java.lang.String getStreetLine2(
    ) {
        return this._streetLine2;
    } //-- java.lang.String getStreetLine2() 

    /**
     * Returns the value of field 'streetLine3'.
     * 
     * @return the value of field 'streetLine3'.
     */
    public java.lang.String getStreetLine3(
    ) {
        return this._streetLine3;
    } //-- java.lang.String getStreetLine3() 

    /**
     * Sets the value of field 'addressType'.
     * 
     * @param addressType the value of field 'addressType'.
     */
    public void setAddressType(
            java.lang.String addressType) {
        this._addressType = addressType;
    } //-- void setAddressType(java.lang.String) 

    /**
     * Sets the value of field 'city'.
     * 
     * @param city the value of field 'city'.
     */
    public void setCity(
            java.lang.String city) {
        this._city = city;
    } //-- void setCity(java.lang.String) 

    /**
     * Sets the value of field 'countryCode'.
     * 
     * @param countryCode the value of field 'countryCode'.
     */
    public void setCountryCode(
            java.lang.String countryCode) {
        this._countryCode = countryCode;
    } //-- void setCountryCode(java.lang.String) 

    /**
     * Sets the value of field 'email'.
     * 
     * @param email the value of field 'email'.
     */
    public void setEmail(
            java.lang.String email) {
        this._email = email;
    } //-- void setEmail(java.lang.String) 

    /**
     * Sets the value of field 'faxNumber'.
     * 
     * @param faxNumber the value of field 'faxNumber'.
     */
    public void setFaxNumber(
            java.lang.String faxNumber) {
        this._faxNumber = faxNumber;
    } //-- void setFaxNumber(java.lang.String) 

    /**
     * Sets the value of field 'phoneNumber'.
     * 
     * @param phoneNumber the value of field 'phoneNumber'.
     */
    public void setPhoneNumber(
            java.lang.String phoneNumber) {
        this._phoneNumber = phoneNumber;
    } //-- void setPhoneNumber(java.lang.String) 

    /**
     * Sets the value of field 'postalCode'.
     * 
     * @param postalCode the value of field 'postalCode'.
     */
    public void setPostalCode(
            java.lang.String postalCode) {
        this._postalCode = postalCode;
    } //-- void setPostalCode(java.lang.String) 

    /**
     * Sets the value of field 'stateProv'.
     * 
     * @param stateProv the value of field 'stateProv'.
     */
    public void setStateProv(
            java.lang.String stateProv) {
        this._stateProv = stateProv;
    } //-- void setStateProv(java.lang.String) 

    /**
     * Sets the value of field 'streetLine1'.
     * 
     * @param streetLine1 the value of field 'streetLine1'.
     */
    public void setStreetLine1(
            java.lang.String streetLine1) {
        this._streetLine1 = streetLine1;
    } //-- void setStreetLine1(java.lang.String) 

    /**
     * Sets the value of field 'streetLine2'.
     * 
     * @param streetLine2 the value of field 'streetLine2'.
     */
    public void setStreetLine2(
            java.lang.String streetLine2) {
        this._streetLine2 = streetLine2;
    } //-- void setStreetLine2(java.lang.String) 

    /**
     * Sets the value of field 'streetLine3'.
     * 
     * @param streetLine3 the value of field 'streetLine3'.
     */
    public void setStreetLine3(
            java.lang.String streetLine3) {
        this._streetLine3 = streetLine3;
    } //-- void setStreetLine3(java.lang.String) 

}
