/*
 * XDoclet-style value object of the account session data.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Data object for account.
 */
public class AccountData
   extends java.lang.Object
   implements java.io.Serializable
{
   /**
    * Boxed Integer, so it stays null until set; toString then prints "ncbId=null".
    */
   private java.lang.Integer ncbId;
   /**
    * Held here but left out of toString, which prints only ncbId.
    */
   private java.lang.String authorizationCardNumber;

   public AccountData()
   {
   }

   public java.lang.Integer getNcbId()
   {
      return this.ncbId;
   }
   public void setNcbId( java.lang.Integer ncbId )
   {
      this.ncbId = ncbId;
   }

   public java.lang.String getAuthorizationCardNumber()
   {
      return this.authorizationCardNumber;
   }
   public void setAuthorizationCardNumber( java.lang.String authorizationCardNumber )
   {
      this.authorizationCardNumber = authorizationCardNumber;
   }

   /**
    * Builds the text from the getter alone, e.g. "{ncbId=42}" for ncbId 42; no other field
    * appears.
    */
   public String toString()
   {
      StringBuffer str = new StringBuffer("{");

      str.append("ncbId=" + getNcbId());
      str.append('}');

      return(str.toString());
   }

}
