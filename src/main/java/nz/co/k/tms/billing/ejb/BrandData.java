/*
 * XDoclet-style value object of the brand session data.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Data object for brand.
 */
public class BrandData
   extends java.lang.Object
   implements java.io.Serializable
{
   private java.lang.String name;

   public BrandData()
   {
   }

   public java.lang.String getName()
   {
      return this.name;
   }
   public void setName( java.lang.String name )
   {
      this.name = name;
   }

   public String toString()
   {
      StringBuffer str = new StringBuffer("{");

      str.append("name=" + getName());
      str.append('}');

      return(str.toString());
   }

}
