/*
 * XDoclet-style value object of the NCB role session data.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Data object for NCB role.
 */
public class NCBRoleData
   extends java.lang.Object
   implements java.io.Serializable
{
   private java.lang.String role;

   public NCBRoleData()
   {
   }

   public java.lang.String getRole()
   {
      return this.role;
   }
   public void setRole( java.lang.String role )
   {
      this.role = role;
   }

   public String toString()
   {
      StringBuffer str = new StringBuffer("{");

      str.append("role=" + getRole());
      str.append('}');

      return(str.toString());
   }

}
