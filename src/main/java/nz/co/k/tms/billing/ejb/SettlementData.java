/*
 * XDoclet-style value object of the settlement session data.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Data object for settlement.
 */
public class SettlementData
   extends java.lang.Object
   implements java.io.Serializable
{
   /**
    * Boxed, so it is null until set and toString prints "settlementId=null".
    */
   private java.lang.Integer settlementId;
   /**
    * Primitive double that starts at 0.0, so an amount that was never set reads as zero. The
    * currency is held separately in currencyCode.
    */
   private double amount;
   /**
    * getTimeStamp returns the stored Date itself and the setter keeps the caller's object, so both
    * sides share one mutable value.
    */
   private java.util.Date timeStamp;
   private java.lang.String currencyCode;
   private java.lang.String receipt;
   private java.lang.String signature;
   private java.lang.String completionRef;

   public SettlementData()
   {
   }

   public java.lang.Integer getSettlementId()
   {
      return this.settlementId;
   }
   public void setSettlementId( java.lang.Integer settlementId )
   {
      this.settlementId = settlementId;
   }

   public double getAmount()
   {
      return this.amount;
   }
   public void setAmount( double amount )
   {
      this.amount = amount;
   }

   public java.util.Date getTimeStamp()
   {
      return this.timeStamp;
   }
   public void setTimeStamp( java.util.Date timeStamp )
   {
      this.timeStamp = timeStamp;
   }

   public java.lang.String getCurrencyCode()
   {
      return this.currencyCode;
   }
   public void setCurrencyCode( java.lang.String currencyCode )
   {
      this.currencyCode = currencyCode;
   }

   public java.lang.String getReceipt()
   {
      return this.receipt;
   }
   public void setReceipt( java.lang.String receipt )
   {
      this.receipt = receipt;
   }

   public java.lang.String getSignature()
   {
      return this.signature;
   }
   public void setSignature( java.lang.String signature )
   {
      this.signature = signature;
   }

   public java.lang.String getCompletionRef()
   {
      return this.completionRef;
   }
   public void setCompletionRef( java.lang.String completionRef )
   {
      this.completionRef = completionRef;
   }

   /**
    * Renders every field as "name=value" in declaration order, separated by single spaces and
    * wrapped in braces. Nulls print as "null", and receipt and signature appear in full.
    */
   public String toString()
   {
      StringBuffer str = new StringBuffer("{");

      str.append("settlementId=" + getSettlementId() + " " + "amount=" + getAmount() + " " + "timeStamp=" + getTimeStamp() + " " + "currencyCode=" + getCurrencyCode() + " " + "receipt=" + getReceipt() + " " + "signature=" + getSignature() + " " + "completionRef=" + getCompletionRef());
      str.append('}');

      return(str.toString());
   }

}
