/*
 * XDoclet-style value object of the settlement brand session data.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Data object for settlement brand.
 */
public class SettlementBrandData
   extends java.lang.Object
   implements java.io.Serializable
{
   private java.lang.Integer brandId;

   public SettlementBrandData()
   {
   }

   public java.lang.Integer getBrandId()
   {
      return this.brandId;
   }
   public void setBrandId( java.lang.Integer brandId )
   {
      this.brandId = brandId;
   }

   public String toString()
   {
      StringBuffer str = new StringBuffer("{");

      str.append("brandId=" + getBrandId());
      str.append('}');

      return(str.toString());
   }

}
