/*
 * XDoclet-style value object of the NCB address session data.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Data object for NCB address.
 */
public class NCBAddressData
   extends java.lang.Object
   implements java.io.Serializable
{
   /**
    * Integer id of the address type; in NCBManagerBean the address_type_id used for billing
    * addresses is the index of "billing" in TmsConst.NCB_ADDRESS_TYPE.
    */
   private java.lang.Integer addressTypeId;
   /**
    * Three free-form street lines; this class requires none of them, and each stays null until
    * set.
    */
   private java.lang.String streetLine1;
   private java.lang.String streetLine2;
   private java.lang.String streetLine3;
   private java.lang.String city;
   private java.lang.String stateProv;
   private java.lang.String postalCode;
   /**
    * Plain String with no format or length check in this class.
    */
   private java.lang.String countryCode;
   /**
    * Phone, fax and email are stored exactly as given, with no validation here.
    */
   private java.lang.String phoneNumber;
   private java.lang.String faxNumber;
   private java.lang.String email;

   /**
    * Every field is an object type, so this constructor leaves all of them null and each setter is
    * optional.
    */
   public NCBAddressData()
   {
   }

   public java.lang.Integer getAddressTypeId()
   {
      return this.addressTypeId;
   }
   /**
    * Accepts null; nothing here checks the id against TmsConst.NCB_ADDRESS_TYPE.
    */
   public void setAddressTypeId( java.lang.Integer addressTypeId )
   {
      this.addressTypeId = addressTypeId;
   }

   public java.lang.String getStreetLine1()
   {
      return this.streetLine1;
   }
   public void setStreetLine1( java.lang.String streetLine1 )
   {
      this.streetLine1 = streetLine1;
   }

   public java.lang.String getStreetLine2()
   {
      return this.streetLine2;
   }
   public void setStreetLine2( java.lang.String streetLine2 )
   {
      this.streetLine2 = streetLine2;
   }

   public java.lang.String getStreetLine3()
   {
      return this.streetLine3;
   }
   public void setStreetLine3( java.lang.String streetLine3 )
   {
      this.streetLine3 = streetLine3;
   }

   public java.lang.String getCity()
   {
      return this.city;
   }
   public void setCity( java.lang.String city )
   {
      this.city = city;
   }

   public java.lang.String getStateProv()
   {
      return this.stateProv;
   }
   public void setStateProv( java.lang.String stateProv )
   {
      this.stateProv = stateProv;
   }

   public java.lang.String getPostalCode()
   {
      return this.postalCode;
   }
   /**
    * Kept as a String, so leading zeros and letters in a postal code survive.
    */
   public void setPostalCode( java.lang.String postalCode )
   {
      this.postalCode = postalCode;
   }

   public java.lang.String getCountryCode()
   {
      return this.countryCode;
   }
   public void setCountryCode( java.lang.String countryCode )
   {
      this.countryCode = countryCode;
   }

   public java.lang.String getPhoneNumber()
   {
      return this.phoneNumber;
   }
   public void setPhoneNumber( java.lang.String phoneNumber )
   {
      this.phoneNumber = phoneNumber;
   }

   public java.lang.String getFaxNumber()
   {
      return this.faxNumber;
   }
   public void setFaxNumber( java.lang.String faxNumber )
   {
      this.faxNumber = faxNumber;
   }

   public java.lang.String getEmail()
   {
      return this.email;
   }
   public void setEmail( java.lang.String email )
   {
      this.email = email;
   }

   /**
    * Lists all eleven fields in declaration order as name=value pairs split by single spaces,
    * wrapped in braces.
    */
   public String toString()
   {
      StringBuffer str = new StringBuffer("{");

      // Reads through the getters, so an overriding getter changes the printed text; a null field
      // prints as "null", e.g. "{addressTypeId=2 streetLine1=null ... email=null}".
      str.append("addressTypeId=" + getAddressTypeId() + " " + "streetLine1=" + getStreetLine1() + " " + "streetLine2=" + getStreetLine2() + " " + "streetLine3=" + getStreetLine3() + " " + "city=" + getCity() + " " + "stateProv=" + getStateProv() + " " + "postalCode=" + getPostalCode() + " " + "countryCode=" + getCountryCode() + " " + "phoneNumber=" + getPhoneNumber() + " " + "faxNumber=" + getFaxNumber() + " " + "email=" + getEmail());
      str.append('}');

      return(str.toString());
   }

}
