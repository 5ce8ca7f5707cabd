/*
 * XDoclet-style value object of the order request session data.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Data object for order request.
 */
public class OrderRequestData
   extends java.lang.Object
   implements java.io.Serializable
{
   /**
    * Boxed ids stay null until set.
    */
   private java.lang.Integer orderRequestId;
   /**
    * Holds only an account id, not an AccountData object.
    */
   private java.lang.Integer accountId;
   /**
    * The three dates are mutable java.util.Date objects stored and returned by reference, so a
    * caller changing a returned Date changes this object too.
    */
   private java.util.Date invoiceDate;
   private java.util.Date startDate;
   private java.util.Date endDate;

   public OrderRequestData()
   {
   }

   public java.lang.Integer getOrderRequestId()
   {
      return this.orderRequestId;
   }
   public void setOrderRequestId( java.lang.Integer orderRequestId )
   {
      this.orderRequestId = orderRequestId;
   }

   public java.lang.Integer getAccountId()
   {
      return this.accountId;
   }
   public void setAccountId( java.lang.Integer accountId )
   {
      this.accountId = accountId;
   }

   public java.util.Date getInvoiceDate()
   {
      return this.invoiceDate;
   }
   public void setInvoiceDate( java.util.Date invoiceDate )
   {
      // Stores the caller's Date as is, with no defensive copy.
      this.invoiceDate = invoiceDate;
   }

   public java.util.Date getStartDate()
   {
      return this.startDate;
   }
   public void setStartDate( java.util.Date startDate )
   {
      this.startDate = startDate;
   }

   public java.util.Date getEndDate()
   {
      return this.endDate;
   }
   public void setEndDate( java.util.Date endDate )
   {
      this.endDate = endDate;
   }

   /**
    * Dates print through Date.toString, which uses the JVM's default time zone, so the same object
    * can print differently on another server.
    */
   public String toString()
   {
      StringBuffer str = new StringBuffer("{");

      // Unset fields print as "null", e.g. "{orderRequestId=5 accountId=2 invoiceDate=null
      // startDate=null endDate=null}".
      str.append("orderRequestId=" + getOrderRequestId() + " " + "accountId=" + getAccountId() + " " + "invoiceDate=" + getInvoiceDate() + " " + "startDate=" + getStartDate() + " " + "endDate=" + getEndDate());
      str.append('}');

      return(str.toString());
   }

}
