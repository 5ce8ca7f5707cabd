package nz.co.k.tms.billing.settlement.buyline;

import java.io.IOException;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.exception.TmsParseException;
import nz.co.k.tms.utility.DateHelper;

/**
 * Description:  Core representation of a BuyLine authorisation request.
 *               Can send the request to Buyline and return its response.
 */
public class BuyLineAuthorizationRequest {


	/**
	 * Fields stay null only until a constructor finishes; each constructor either sets all of them
	 * or throws.
	 */
	private Integer dataOpsId 			  = null;
	private Integer dataSequneceNumber    = null;
	private Integer dataAmount            = null;
	private Long dataCardNumber			  = null;
	private Integer dataCardExpiry 		  = null;
	private Integer dataCurrencyCode 	  = null;


	/**
	 * Create a request that takes the next sequence number.
	 * 
	 * @throws   TmsParseException if one of the inputs is too long or the expiry cannot be parsed.
	 */
	public BuyLineAuthorizationRequest(Integer opsId, Integer amount, Long cardNumber, Integer cardExpiry, Integer currencyCode)
		throws TmsParseException
	{
		// A null argument fails at its own check with NullPointerException, not TmsParseException.
		// Lengths are measured on the decimal text, so a sign counts: -5 is two characters.
		if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineAuthorizationRequest: The OPS ID :")
											.append(opsId.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.OpsIdMaxLen).append(":").toString());
		}
		dataOpsId = opsId;

		// This constructor always draws a new sequence number; use the other constructor to supply
		// a known one.
		dataSequneceNumber = BuyLineHelper.getNextSequenceNumber();
		if (amount.toString().length() > BuyLineConst.AmountMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineAuthorizationRequest: The Amount :")
											.append(amount.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.AmountMaxLen).append(":").toString());
		}
		dataAmount = amount;
		if (cardNumber.toString().length() > BuyLineConst.CardNumberMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineAuthorizationRequest: The Card Number :")
											.append(cardNumber.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.CardNumberMaxLen).append(":").toString());
		}
		dataCardNumber = cardNumber;
		if (cardExpiry.toString().length() > BuyLineConst.CardExpiryMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineAuthorizationRequest: The Card Expiry :")
											.append(cardExpiry.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.CardExpiryMaxLen).append(":").toString());
		}
		dataCardExpiry = cardExpiry;
		// Called only to validate the expiry; the parsed result is not kept, and a failure here
		// stops construction.
		DateHelper.parseExpiryDate(dataCardExpiry.toString());
		if (currencyCode.toString().length() > BuyLineConst.CurrencyCodeMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineAuthorizationRequest: The Currency Code :")
											.append(currencyCode.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.CurrencyCodeMaxLen).append(":").toString());
		}
		dataCurrencyCode = currencyCode;
	}

	/**
	 * Create a request with the given sequence number; a null sequence number takes the next one.
	 * 
	 * @throws   TmsParseException if one of the inputs is too long or the expiry cannot be parsed.
	 */
	public BuyLineAuthorizationRequest(Integer opsId, Integer sequneceNumber, Integer amount, Long cardNumber, Integer cardExpiry, Integer currencyCode)
		throws TmsParseException
	{
		if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineAuthorizationRequest: The OPS ID :")
											.append(opsId.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.OpsIdMaxLen).append(":").toString());
		}
		dataOpsId = opsId;
		// A null sequence number draws the next one; a given number is used as is, with no length
		// check in this class.
		if (sequneceNumber == null) {
			dataSequneceNumber = BuyLineHelper.getNextSequenceNumber();
		}
		else {
			dataSequneceNumber = sequneceNumber;
		}
		if (amount.toString().length() > BuyLineConst.AmountMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineAuthorizationRequest: The Amount :")
											.append(amount.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.AmountMaxLen).append(":").toString());
		}
		dataAmount = amount;
		if (cardNumber.toString().length() > BuyLineConst.CardNumberMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineAuthorizationRequest: The Card Number :")
											.append(cardNumber.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.CardNumberMaxLen).append(":").toString());
		}
		dataCardNumber = cardNumber;
		if (cardExpiry.toString().length() > BuyLineConst.CardExpiryMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineAuthorizationRequest: The Card Expiry :")
											.append(cardExpiry.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.CardExpiryMaxLen).append(":").toString());
		}
		dataCardExpiry = cardExpiry;
		DateHelper.parseExpiryDate(dataCardExpiry.toString());
		if (currencyCode.toString().length() > BuyLineConst.CurrencyCodeMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineAuthorizationRequest: The Currency Code :")
											.append(currencyCode.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.CurrencyCodeMaxLen).append(":").toString());
		}
		dataCurrencyCode = currencyCode;
	}


	/**
	 * Send the request to Buyline, obeying the Buyline status.
	 * 
	 * @return    BuyLineAuthorizationResponse object, if a response from Buyline was received.
	 * @throws    TmsGeneralException if the message could not be sent.
	 */
	public BuyLineAuthorizationResponse sendMessage()
		throws TmsGeneralException
	{
		// Defaults to obeying the Buyline status.
		return sendMessage(true);
	}

	/**
	 * Send the request to Buyline.
	 * 
	 * @param     obeyStatus passed on to the message sender.
	 * @return    BuyLineAuthorizationResponse object, if a response from Buyline was received.
	 * @throws    TmsGeneralException if the message could not be sent.
	 */
	public BuyLineAuthorizationResponse sendMessage(boolean obeyStatus)
		throws TmsGeneralException
	{
		BuyLineAuthorizationResponse result = null;
		try {
			// toString() produces the wire message, so changing toString changes what is sent.
			String responseString = BuyLineMessageSender.sendMessage(toString(), obeyStatus);
			// No response string gives a null result rather than an exception; callers must check
			// for null.
			if (responseString != null) {
				result = new BuyLineAuthorizationResponse(responseString);
			}
		}
		catch(IOException ioex) {
			throw new TmsGeneralException(" BuyLineAuthorizationRequest sendMessage: IOException ", ioex);
		}
		return result;
	}

	/**
	 * Generate the message that will be sent to Buyline.
	 * 
   	 * @return   String, the formatted message that will be received at Buyline.
	 */
	public String toString() {
		// Layout before control info is added:
		// A~opsId~paddedSequence~~amount~cardNumber~paddedExpiry~currencyCode. The fourth field is
		// always empty.
		String result = "A";
		result = result.concat("~");
		// Only the sequence number and expiry are padded; the other values are written as plain
		// decimals, so their widths vary with the number of digits.
		result = result.concat(dataOpsId.toString());
		result = result.concat("~");
		result = result.concat(BuyLineHelper.paddSequenceNumber(dataSequneceNumber));
		result = result.concat("~"); // empty field
		result = result.concat("~");
		result = result.concat(dataAmount.toString());
		result = result.concat("~");
		result = result.concat(dataCardNumber.toString());
		result = result.concat("~");
		result = result.concat(BuyLineHelper.paddExpiryDate(dataCardExpiry));
		result = result.concat("~");
		result = result.concat(dataCurrencyCode.toString());

		// Control info is added last, to the complete tilde-separated body.
		result = BuyLineHelper.addBuyLineControlInfo(result);
		return result;
	}



	/**
	 * Return the OPS ID
	 * 
	 * @return   Integer, with the OPS ID
	 */
	public Integer getOpsId() {
		return dataOpsId;
	}
	
	/**
	 * Return the sequnece number
	 * 
	 * @return   Integer, with the sequnece number
	 */
	public Integer getSequneceNumber() {
		return dataSequneceNumber;
	}
	
	/**
	 * Return the amount
	 * 
	 * @return   Integer, with the amount
	 */
	public Integer getAmount() {
		return dataAmount;
	}
	
	/**
	 * Return the card number
	 * 
	 * @return   Long, with the card number
	 */
	public Long getCardNumber() {
		return dataCardNumber;
	}
	
	/**
	 * Return the card expiry
	 * 
	 * @return   Integer, with the card expiry
	 */
	public Integer getCardExpiry() {
		return dataCardExpiry;
	}

	/**
	 * Return the currency code
	 * 
	 * @return   Integer, with the currency code
	 */
	public Integer getCurrencyCode() {
		return dataCurrencyCode;
	}
}
