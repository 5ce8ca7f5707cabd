/*
 * XDoclet-style value object of the service session data.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Data object for service.
 */
public class ServiceData
   extends java.lang.Object
   implements java.io.Serializable
{
   private java.lang.String name;

   public ServiceData()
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
