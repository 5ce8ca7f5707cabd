/*
 * XDoclet-style value object of the order request item session data.
 */
package nz.co.k.tms.billing.ejb;

/**
 * Data object for order request item.
 */
public class OrderRequestItemData
   extends java.lang.Object
   implements java.io.Serializable
{
   /**
    * Boxed, so it stays null until setItemId is called, and toString then prints "itemId=null".
    */
   private java.lang.Integer itemId;
   /**
    * Primitive, so it reads 0 until set; a quantity of zero and one never set look the same.
    */
   private int quantity;
   /**
    * Primitive double that starts at 0.0; toString prints it in Double's own format, so 12.5 shows
    * as "cost=12.5".
    */
   private double cost;
   /**
    * getTimestamp returns this same Date object and setTimestamp stores the caller's object, so
    * changing the Date on either side changes this record too.
    */
   private java.util.Date timestamp;
   private java.lang.String serviceRequest;
   private java.lang.String serviceResponse;
   private java.lang.String serviceSessionId;
   private java.lang.String customerOnChargeRef;
   private java.lang.String deliveryMethod;
   private java.lang.String deliveryTrackingRef;
   /**
    * Boxed Boolean with three states: true, false, or null when never set.
    */
   private java.lang.Boolean voucherPresented;

   /**
    * No-argument constructor: every reference field starts null and the two numeric fields start
    * at zero.
    */
   public OrderRequestItemData()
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

   public int getQuantity()
   {
      return this.quantity;
   }
   public void setQuantity( int quantity )
   {
      this.quantity = quantity;
   }

   public double getCost()
   {
      return this.cost;
   }
   public void setCost( double cost )
   {
      this.cost = cost;
   }

   public java.util.Date getTimestamp()
   {
      return this.timestamp;
   }
   public void setTimestamp( java.util.Date timestamp )
   {
      this.timestamp = timestamp;
   }

   public java.lang.String getServiceRequest()
   {
      return this.serviceRequest;
   }
   public void setServiceRequest( java.lang.String serviceRequest )
   {
      this.serviceRequest = serviceRequest;
   }

   public java.lang.String getServiceResponse()
   {
      return this.serviceResponse;
   }
   public void setServiceResponse( java.lang.String serviceResponse )
   {
      this.serviceResponse = serviceResponse;
   }

   public java.lang.String getServiceSessionId()
   {
      return this.serviceSessionId;
   }
   public void setServiceSessionId( java.lang.String serviceSessionId )
   {
      this.serviceSessionId = serviceSessionId;
   }

   public java.lang.String getCustomerOnChargeRef()
   {
      return this.customerOnChargeRef;
   }
   public void setCustomerOnChargeRef( java.lang.String customerOnChargeRef )
   {
      this.customerOnChargeRef = customerOnChargeRef;
   }

   public java.lang.String getDeliveryMethod()
   {
      return this.deliveryMethod;
   }
   public void setDeliveryMethod( java.lang.String deliveryMethod )
   {
      this.deliveryMethod = deliveryMethod;
   }

   public java.lang.String getDeliveryTrackingRef()
   {
      return this.deliveryTrackingRef;
   }
   public void setDeliveryTrackingRef( java.lang.String deliveryTrackingRef )
   {
      this.deliveryTrackingRef = deliveryTrackingRef;
   }

   public java.lang.Boolean getVoucherPresented()
   {
      return this.voucherPresented;
   }
   public void setVoucherPresented( java.lang.Boolean voucherPresented )
   {
      this.voucherPresented = voucherPresented;
   }

   /**
    * Builds "{itemId=... voucherPresented=...}" with one space between pairs and none before the
    * closing brace. Null fields print as "null", and the timestamp prints through Date.toString,
    * which uses the JVM's default time zone.
    */
   public String toString()
   {
      StringBuffer str = new StringBuffer("{");

      // Pairs follow the field declaration order. A new field shows up here only if it is added to
      // this chain by hand.
      str.append("itemId=" + getItemId() + " " + "quantity=" + getQuantity() + " " + "cost=" + getCost() + " " + "timestamp=" + getTimestamp() + " " + "serviceRequest=" + getServiceRequest() + " " + "serviceResponse=" + getServiceResponse() + " " + "serviceSessionId=" + getServiceSessionId() + " " + "customerOnChargeRef=" + getCustomerOnChargeRef() + " " + "deliveryMethod=" + getDeliveryMethod() + " " + "deliveryTrackingRef=" + getDeliveryTrackingRef() + " " + "voucherPresented=" + getVoucherPresented());
      str.append('}');

      return(str.toString());
   }

}
