/*
 * XDoclet-style value object of the item session data.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Data object for item.
 */
public class ItemData
   extends java.lang.Object
   implements java.io.Serializable
{
   /**
    * Boxed Integer: stays null until setItemId is called.
    */
   private java.lang.Integer itemId;
   private java.lang.String name;
   private java.lang.String code;
   private java.lang.String serviceCode;
   /**
    * Primitive double, so an unset charge reads as 0.0 rather than null, unlike the Integer and
    * String fields.
    */
   private double itemProviderCharge;

   public ItemData()
   {
   }

   public java.lang.Integer getItemId()
   {
      return this.itemId;
   }
   public void setItemId( java.lang.Integer itemId )
   {
      this.itemId = itemId;
   }

   public java.lang.String getName()
   {
      return this.name;
   }
   public void setName( java.lang.String name )
   {
      this.name = name;
   }

   public java.lang.String getCode()
   {
      return this.code;
   }
   public void setCode( java.lang.String code )
   {
      this.code = code;
   }

   public java.lang.String getServiceCode()
   {
      return this.serviceCode;
   }
   public void setServiceCode( java.lang.String serviceCode )
   {
      this.serviceCode = serviceCode;
   }

   public double getItemProviderCharge()
   {
      return this.itemProviderCharge;
   }
   public void setItemProviderCharge( double itemProviderCharge )
   {
      this.itemProviderCharge = itemProviderCharge;
   }

   /**
    * Joins every field as name=value split by single spaces, e.g. "{itemId=7 name=null code=A
    * serviceCode=null itemProviderCharge=0.0}" for an item with only itemId 7 and code A set.
    */
   public String toString()
   {
      StringBuffer str = new StringBuffer("{");

      // String concatenation turns each null reference into the text "null", so no getter needs a
      // null check here.
      str.append("itemId=" + getItemId() + " " + "name=" + getName() + " " + "code=" + getCode() + " " + "serviceCode=" + getServiceCode() + " " + "itemProviderCharge=" + getItemProviderCharge());
      str.append('}');

      return(str.toString());
   }

}
