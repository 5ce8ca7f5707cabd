package nz.co.k.tms.billing.settlement.buyline;

import java.io.IOException;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.exception.TmsParseException;

/**
 * This object is the Completion request sent to BuyLine
 *
 */
public class BuyLineCompletionRequest {

	private Integer dataOpsId = null;

	private Integer dataSequneceNumber = null;

	private Integer dataAmount = null;

	private Long dataCardNumber = null;

	private Integer dataCurrencyCode = null;

	/**
	 * The Values that are inserted as params are all validated against the Buy Line Specs 
	 * @param opsId - users ops id
	 * @param sequneceNumber - sequnece number
	 * @param amount - the amount to charge
	 * @param cardNumber - the credit card number
	 * @param currencyCode - the currency code
	 * @throws TmsParseException -  Thrown when any of the params are to big for the fields they are going into
	 */
	public BuyLineCompletionRequest(Integer opsId, Integer sequneceNumber, Integer amount, Long cardNumber, Integer currencyCode) throws TmsParseException {
		// Each limit counts the characters of the decimal text, so a minus sign counts too:
		// -1234567 is 8 characters and passes an 8 limit. A null argument throws
		// NullPointerException here, and no object is returned.
		if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineCompletionRequest: The OPS ID :")
					.append(opsId.toString())
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.OpsIdMaxLen)
					.append(":")
					.toString()
			);
		}
		dataOpsId = opsId;

		if (sequneceNumber.toString().length() > BuyLineConst.SequenceNumberMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineCompletionRequest: The Sequnece Number :")
					.append(sequneceNumber.toString())
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.SequenceNumberMaxLen)
					.append(":")
					.toString()
			);
		}
		dataSequneceNumber = sequneceNumber;

		// Amount is checked against AmountMaxLen (8), so the largest amount accepted is 99999999.
		if (amount.toString().length() > BuyLineConst.AmountMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineCompletionRequest: The Amount :")
					.append(amount.toString())
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.AmountMaxLen)
					.append(":")
					.toString()
			);
		}
		dataAmount = amount;

		// A positive Long has at most 19 digits, so only a negative card number can fail this
		// check. Because it is held as a Long, any leading zeros in the card number are not kept.
		if (cardNumber.toString().length() > BuyLineConst.CardNumberMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineCompletionRequest: The Card Number :")
					.append(cardNumber.toString())
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.CardNumberMaxLen)
					.append(":")
					.toString()
			);
		}
			dataCardNumber = cardNumber;

		if (currencyCode.toString().length() > BuyLineConst.CurrencyCodeMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineCompletionRequest: The Currency Code :")
					.append(currencyCode.toString())
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.CurrencyCodeMaxLen)
					.append(":")
					.toString()
			);
		}
		dataCurrencyCode = currencyCode;

	}

	/**
	 * sendMessage sends the message, obeying the BuyLine status.
	 * 
	 * @return BuyLineCompletionResponse
	 * @throws TmsGeneralException
	 */
	public BuyLineCompletionResponse sendMessage() throws TmsGeneralException {
		// The no-argument form always obeys the BuyLine status.
		return sendMessage(true);
	}

	/**
	 * sendMessage sends the object to the buyline system and builds the response from the reply.
	 * Returns null when no reply string comes back.
	 * @param obeyStatus - whether the BuyLine status is obeyed
	 * @return BuyLineCompletionResponse
	 * @throws TmsGeneralException
	 *
	 */
	public BuyLineCompletionResponse sendMessage(boolean obeyStatus) throws TmsGeneralException {
		// Returns null when the sender gives back no string. An IOException is wrapped in a
		// TmsGeneralException. A failure to parse the reply propagates from the response
		// constructor.
		BuyLineCompletionResponse result = null;
		try {
			String responseString = BuyLineMessageSender.sendMessage(this.toString(), obeyStatus);
			if (responseString != null) {
				result = new BuyLineCompletionResponse(responseString);
			}
		} catch (IOException ioex) {
			throw new TmsGeneralException(" BuyLineCompletionRequest sendMessage: IOException ", ioex);
		}
		return result;
	}

	/**
	 * This returns the message string with the control information added.
	 * 
	 * @return String
	 */
	public String toString() {
		// Field order is type, ops id, padded sequence, empty, amount, card, empty, currency. With
		// ops id 12, amount 500, card 123 and currency 554, the body is "C~12~" + padded sequence
		// + "~~500~123~~554". Dropping an empty field would shift every later field one position.
		String result = BuyLineConst.COMP_MESSAGE;
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataOpsId.toString());
		// Only the sequence number is padded. Ops id, amount and card go out as plain decimal
		// text.
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(BuyLineHelper.paddSequenceNumber(dataSequneceNumber));
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat("");	// empty field
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataAmount.toString());
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataCardNumber.toString());
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat("");	// empty field
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER);
		result = result.concat(dataCurrencyCode.toString());
		// Control info is applied to the finished body, so this must stay the last step.
		result = BuyLineHelper.addBuyLineControlInfo(result);
		return result;
	}

	public Integer getOpsId() {
		return dataOpsId;
	}

	public Integer getSequneceNumber() {
		return dataSequneceNumber;
	}

	public Integer getAmount() {
		return dataAmount;
	}

	public Long getCardNumber() {
		return dataCardNumber;
	}

	public Integer getCurrencyCode() {
		return dataCurrencyCode;
	}
}
