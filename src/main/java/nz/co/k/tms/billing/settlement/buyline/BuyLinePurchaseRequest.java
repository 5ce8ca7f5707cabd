package nz.co.k.tms.billing.settlement.buyline;

import java.io.IOException;
import java.net.SocketTimeoutException;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.exception.TmsParseException;
import nz.co.k.tms.utility.DateHelper;
import nz.co.k.tms.utility.LogHelper;
import nz.co.k.tms.utility.TmsPropertyHelper;

import org.apache.log4j.Level;

/**
 *  BuyLinePurchaseRequest is a class that conforms to the SER_BUYLINE message spec
 *
 *
 */
public class BuyLinePurchaseRequest {

   /**
    * After construction every field is non-null and within its BuyLineConst length limit. The
    * sequence number is the exception, as it is not length-checked.
    */
   private Integer dataOpsId = null;
   private Integer dataSequneceNumber = null;
   private Integer dataAmount = null;
   private Long dataCardNumber = null;
   private Integer dataCardExpiry = null;
   private Integer dataCurrencyCode = null;



/**
 *  Create the purchase request.
 *  Sequence number will also be set using the server sequence number
 *
 * @param  opsId          required to create the request from bitwise input
 * @param  amount         required to for use in paddcreation of the request
 * @param  cardNumber     required for use in create request
 * @param  cardExpiry     required to create the request from bitwise input
 * @param  currencyCode   required to create the request from bitwise input
 * @exception  TmsParseException  if a value is too long or the expiry date is invalid
 */
   public BuyLinePurchaseRequest(
      Integer opsId,
      Integer amount,
      Long cardNumber,
      Integer cardExpiry,
      Integer currencyCode
   ) throws TmsParseException{

      // Copy the ops Id depending on the size of it
      if(opsId.toString().length() > BuyLineConst.OpsIdMaxLen){
         // Limits count the characters of toString(), so a minus sign counts too: -12 is 3 long. A
         // null argument throws NullPointerException rather than TmsParseException.
         throw new TmsParseException(
            new StringBuffer("BuyLinePurchaseRequest: The ")
            .append("OPS ID")
            .append(" :")
            .append(opsId.toString())
            .append(": ")
            .append("is longer than the allowed maximum of ")
            .append(":")
            .append( BuyLineConst.OpsIdMaxLen )
            .append(":")
            .toString());
      }
      // The sequence number is drawn next, before the remaining checks. A request rejected below
      // still uses one up.
      dataOpsId = opsId;

      // Generate the sequence number
      dataSequneceNumber = BuyLineHelper.getNextSequenceNumber();

      // Copy the Amount depending on the size of it
      if(amount.toString().length() > BuyLineConst.AmountMaxLen){
         throw new TmsParseException(
            new StringBuffer("BuyLinePurchaseRequest: The ")
            .append("Amount")
            .append(" :")
            .append(amount.toString())
            .append(": ")
            .append("is longer than the allowed maximum of ")
            .append(":")
            .append( BuyLineConst.AmountMaxLen )
            .append(":")
            .toString());
      }
      dataAmount = amount;

      // Copy the card number depending on the size of it
      if(cardNumber.toString().length() > BuyLineConst.CardNumberMaxLen){
         throw new TmsParseException(
            new StringBuffer("BuyLinePurchaseRequest: The ")
            .append("Card Number")
            .append(" :")
            .append(cardNumber.toString())
            .append(": ")
            .append("is longer than the allowed maximum of ")
            .append(":")
            .append( BuyLineConst.CardNumberMaxLen )
            .append(":")
            .toString());
      }
      dataCardNumber = cardNumber;

      // Copy the card expires depending on the size of it
      if(cardExpiry.toString().length() > BuyLineConst.CardExpiryMaxLen){
         throw new TmsParseException(
            new StringBuffer("BuyLinePurchaseRequest: The ")
            .append("Card Expiry")
            .append(" :")
            .append(cardExpiry.toString())
            .append(": ")
            .append("is longer than the allowed maximum of ")
            .append(":")
            .append( BuyLineConst.CardExpiryMaxLen )
            .append(":")
            .toString());
      }
      // The parsed date is discarded; the call serves only as a validity check on the expiry.
      dataCardExpiry = cardExpiry;

      // Attempt to create a valid date from the expiry date passed in - if this fails then
	  // the following method should throw the exception
	  DateHelper.parseExpiryDate(dataCardExpiry.toString());

      // Copy the Currency code depending on the size of it
      if(currencyCode.toString().length() > BuyLineConst.CurrencyCodeMaxLen){
         throw new TmsParseException(
            new StringBuffer("BuyLinePurchaseRequest: The ")
            .append("Currency Code")
            .append(" :")
            .append(currencyCode.toString())
            .append(": ")
            .append("is longer than the allowed maximum of ")
            .append(":")
            .append( BuyLineConst.CurrencyCodeMaxLen )
            .append(":")
            .toString());
      }
      dataCurrencyCode = currencyCode;
   }


/**
 *  Create the purchase request with a given sequence number
 *
 * @param  opsId          required to create the request from bitwise input
 * @param  sequneceNumber sequence number to use, or null to generate a new one
 * @param  amount         required to for use in paddcreation of the request
 * @param  cardNumber     required for use in create request
 * @param  cardExpiry     required to create the request from bitwise input
 * @param  currencyCode   required to create the request from bitwise input
 * @exception  TmsParseException  if a value is too long or the expiry date is invalid
 */
   public BuyLinePurchaseRequest(
   		Integer opsId,
   		Integer sequneceNumber,
   		Integer amount,
   		Long cardNumber,
   		Integer cardExpiry,
   		Integer currencyCode
	) throws TmsParseException{

      // Copy the ops Id depending on the size of it
      if(opsId.toString().length() > BuyLineConst.OpsIdMaxLen){
         throw new TmsParseException(
            new StringBuffer("BuyLinePurchaseRequest: The ")
            .append("OPS ID")
            .append(" :")
            .append(opsId.toString())
            .append(": ")
            .append("is longer than the allowed maximum of ")
            .append(":")
            .append( BuyLineConst.OpsIdMaxLen )
            .append(":")
            .toString());
      }
      dataOpsId = opsId;

      // Use sequence number pass in or generate a new one if sequence number is null
      if ( sequneceNumber == null ){
      	// Passing a number reuses it, so the message keeps the sequence number it was first built
      	// with.
      	dataSequneceNumber = BuyLineHelper.getNextSequenceNumber();
      }else{
	      dataSequneceNumber = sequneceNumber;
      }

      // Copy the Amount depending on the size of it
      if(amount.toString().length() > BuyLineConst.AmountMaxLen){
         throw new TmsParseException(
            new StringBuffer("BuyLinePurchaseRequest: The ")
            .append("Amount")
            .append(" :")
            .append(amount.toString())
            .append(": ")
            .append("is longer than the allowed maximum of ")
            .append(":")
            .append( BuyLineConst.AmountMaxLen )
            .append(":")
            .toString());
      }
      dataAmount = amount;

      // Copy the card number depending on the size of it
      if(cardNumber.toString().length() > BuyLineConst.CardNumberMaxLen){
         throw new TmsParseException(
            new StringBuffer("BuyLinePurchaseRequest: The ")
            .append("Card Number")
            .append(" :")
            .append(cardNumber.toString())
            .append(": ")
            .append("is longer than the allowed maximum of ")
            .append(":")
            .append( BuyLineConst.CardNumberMaxLen )
            .append(":")
            .toString());
      }
      dataCardNumber = cardNumber;

      // Copy the card expires depending on the size of it
      if(cardExpiry.toString().length() > BuyLineConst.CardExpiryMaxLen){
         throw new TmsParseException(
            new StringBuffer("BuyLinePurchaseRequest: The ")
            .append("Card Expiry")
            .append(" :")
            .append(cardExpiry.toString())
            .append(": ")
            .append("is longer than the allowed maximum of ")
            .append(":")
            .append( BuyLineConst.CardExpiryMaxLen )
            .append(":")
            .toString());
      }
      dataCardExpiry = cardExpiry;

      // Attempt to create a valid date from the expiry date passed in - if this fails then
	  // the following method should throw the exception
	  DateHelper.parseExpiryDate(dataCardExpiry.toString());

      // Copy the Currency code depending on the size of it
      if(currencyCode.toString().length() > BuyLineConst.CurrencyCodeMaxLen){
         throw new TmsParseException(
            new StringBuffer("BuyLinePurchaseRequest: The ")
            .append("Currency Code")
            .append(" :")
            .append(currencyCode.toString())
            .append(": ")
            .append("is longer than the allowed maximum of ")
            .append(":")
            .append( BuyLineConst.CurrencyCodeMaxLen )
            .append(":")
            .toString());
      }
      dataCurrencyCode = currencyCode;
   }


/**
 *  sendMessage will send this message and return a response
 *
 * @return                             BuyLinePurchaseResponse
 * @exception  TmsGeneralException     if there is a problem with buyline
 */
   public BuyLinePurchaseResponse sendMessage() throws TmsGeneralException{
   		// Defaults to applying the configured BuyLine server status.
   		return this.sendMessage(true);
   }


/**
 *  sendMessage will send this message and return a response
 *
 * @param  obeyStatus                  whether the configured BuyLine server status is applied
 * @return                             BuyLinePurchaseResponse, or null if no response was received
 * @exception  TmsGeneralException     if there is a problem with buyline
 */
   public BuyLinePurchaseResponse sendMessage(boolean obeyStatus) throws TmsGeneralException{

   	String responseString = null;
   	BuyLinePurchaseResponse result = null;



   	// Every path that ends without a parsed reply queues a void carrying this purchase's ops id
   	// and sequence number.
   	try{

   		//------------------------------
   		// Send the message to buyline
   		//------------------------------
   		responseString = BuyLineMessageSender.sendMessage(this.toString(), obeyStatus);

   		//------------------------------
   		 //Handle any failures e.g. No
   		// responseString was received
   		//------------------------------
   		if ( responseString != null ){
			result = new BuyLinePurchaseResponse(responseString);
		}else{
			// Null comes from a disabled-return-fail status or from a connection closed without a
			// reply. In that case the void is queued and null is returned.
			this.sendVoidToQueue();
		}

   	}catch ( SocketTimeoutException socktimeex ){
   		// The void is queued before rethrowing, and the socket exception is kept as the cause.
   		this.sendVoidToQueue();
	  	throw new TmsGeneralException(
	  		" BuyLinePurchaseRequest sendMessage: SocketTimeoutException ",
	  		socktimeex);
   	}catch ( IOException ioex ){
   		this.sendVoidToQueue();
	  	throw new TmsGeneralException(
	  		" BuyLinePurchaseRequest sendMessage: IOException ",
	  		ioex);
   	}

   	return result;

   }


/**
 *  sendVoidToQueue queues a void request for this purchase. Any failure is logged.
 */
   public void sendVoidToQueue(){

   	// Never throws. A failure to queue the void is only logged, so the caller's own exception or
   	// null result is what reaches upstream.
   	try{

		//------------------------------
		// Obtain Tms Properties
		//------------------------------
		TmsPropertyHelper tmsProperties = new TmsPropertyHelper();
		// Loaded fresh on each call to get the ops password, separately from the static copy held
		// by BuyLineMessageSender.
		tmsProperties.load();


		// Reuses this purchase's ops id, sequence number, amount, card and currency so the void
		// matches the purchase it reverses.
		BuyLineVoidRequest newBuyLineVoidRequest = new BuyLineVoidRequest(
			this.getOpsId(), // OPSID
			this.getSequneceNumber(), // Seq
			tmsProperties.BuyLineServerOpsPass,
			this.getAmount(),
			this.getCardNumber(),
			this.getCurrencyCode()
		);

		BuyLineVoidMessageHandler.sendMessageToQueue(newBuyLineVoidRequest.toString());

	}catch ( TmsGeneralException tmsgex ){
		LogHelper.getBuyLineLogger().log(Level.ERROR,
			new StringBuffer("TmsGeneralException : Could not send void for failed BuyLine purchase. Details :")
			.append(tmsgex.getMessage())
			.append(":").toString());
   	}


   }


/**
 *  Converts the purchase request to a string that closly conforms
 *  to the buy line spec
 *
 *
 * @return    the String representation of the purchase request
 */
   public String toString(){
      // Field order on the wire is P~opsId~sequence~~amount~card~expiry~currency, then the control
      // info.
      String result = "P";

      result = result.concat("~");
      result = result.concat(dataOpsId.toString());

      result = result.concat("~");
      result = result.concat(BuyLineHelper.paddSequenceNumber(dataSequneceNumber));

      // This empty field is kept so the amount stays in the fifth field; removing it shifts every
      // later field.
      result = result.concat("~");

      result = result.concat("~");
      result = result.concat(dataAmount.toString());

      result = result.concat("~");
      result = result.concat(dataCardNumber.toString());

      result = result.concat("~");
      result = result.concat(BuyLineHelper.paddExpiryDate(dataCardExpiry));

      result = result.concat("~");
      result = result.concat(dataCurrencyCode.toString());

	  // Added last, so the control info covers the whole field string.
	  result = BuyLineHelper.addBuyLineControlInfo(result);

      return result;
   }


/**
 *  Gets the opsId attribute
 *
 * @return    the OpsId value
 */
   public Integer getOpsId(){
      return dataOpsId;
   }


/**
 *  Gets the sequneceNumber attribute
 *
 * @return    the sequnece Number value
 */
   public Integer getSequneceNumber(){
      return dataSequneceNumber;
   }


/**
 *  Gets the amount attribute
 *
 * @return    the Amount value
 */
   public Integer getAmount(){
      return dataAmount;
   }

/**
 *  Gets the cardNumber attribute
 *
 * @return    the Card Number value
 */
   public Long getCardNumber(){
      return dataCardNumber;
   }


/**
 *  Gets the cardExpiry attribute
 *
 * @return    the Card Expiry value
 */
   public Integer getCardExpiry(){
      return dataCardExpiry;
   }


/**
 *  Gets the currencyCode attribute
 *
 * @return    the Currency code value
 */
   public Integer getCurrencyCode(){
      return dataCurrencyCode;
   }


}
