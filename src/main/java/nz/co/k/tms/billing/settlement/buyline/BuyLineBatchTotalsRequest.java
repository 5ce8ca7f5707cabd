package nz.co.k.tms.billing.settlement.buyline;

import java.io.IOException;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.exception.TmsParseException;

/**
 * Description:  Core representation of a BuyLine batch totals request.
 *               Can send the request to Buyline and return its response.
 */
public class BuyLineBatchTotalsRequest {


	private Integer dataOpsId 	       	  = null;
	private Integer dataSettlementNumber  = null;
	private String dataOpsPassword        = null;


	/**
	 * 
	 * @param opsId integer used as the unique terminal Id for the BuyLine transaction.
	 * @param settlementNumber integer of settlement number.
	 * @param opsPassword String password for ops, at most 8 characters
	 * @throws   TmsParseException if one of the inputs is too long.
	 */
	public BuyLineBatchTotalsRequest(Integer opsId, Integer settlementNumber, String opsPassword) 
		throws TmsParseException
	{
		// Each input is checked against its BuyLineConst maximum on its decimal text, so a sign
		// counts: -5 is two characters. A null input throws NullPointerException.
		if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineBatchTotalsRequest: The OPS ID :")
											.append(opsId.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.OpsIdMaxLen).append(":").toString());
		}
		dataOpsId = opsId;
		if (settlementNumber.toString().length() > BuyLineConst.SettlementNumberMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineBatchTotalsRequest: The Settlement Number :")
											.append(settlementNumber.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.SettlementNumberMaxLen).append(":").toString());
		}
		dataSettlementNumber = settlementNumber;
		// The password is left out of the error text, so it never appears in exception messages.
		if (opsPassword.length() > BuyLineConst.PasswordMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineBatchTotalsRequest: The OPS Password is longer than the allowed maximum of :")
											.append(BuyLineConst.PasswordMaxLen).append(":").toString());
		}
		dataOpsPassword = opsPassword;
	}

	/**
	 * Send the request to Buyline, obeying the Buyline status.
	 * 
	 * @return    BuyLineBatchTotalsResponse object, if a response from Buyline was received.
	 * @throws    TmsGeneralException if the message could not be sent.
	 */
	public BuyLineBatchTotalsResponse sendMessage()
		throws TmsGeneralException
	{
		// Defaults to obeying the Buyline status.
		return sendMessage(true);
	}

	/**
	 * Send the request to Buyline.
	 * 
	 * @param obeyStatus passed on to the message sender.
	 * @return    BuyLineBatchTotalsResponse object, if a response from Buyline was received.
	 * @throws    TmsGeneralException if the message could not be sent.
	 */
	public BuyLineBatchTotalsResponse sendMessage(boolean obeyStatus)
		throws TmsGeneralException
	{
		BuyLineBatchTotalsResponse result = null;
		try {
			// toString() is the wire message, so changing it changes what is sent.
			String responseString = BuyLineMessageSender.sendMessage(toString(), obeyStatus);
			// No response string gives a null result rather than an exception; callers must check
			// for null.
			if (responseString != null) {
				result = new BuyLineBatchTotalsResponse(responseString);
			}
		}
		catch(IOException ioex) {
			throw new TmsGeneralException(" BuyLineBatchTotalsRequest sendMessage: IOException ", ioex);
		}
		return result;
	}

	/**
	 * Generate the message that will be sent to Buyline.
	 * 
   	 * @return   String, the formatted message that will be received at Buyline.
	 */
	public String toString() {
		// Layout before control info: T~opsId~paddedSettlementNumber~password. The settlement
		// number is padded only here; getSettlementNumber returns it unpadded.
		String result = "T";
		result = result.concat("~");
		result = result.concat(dataOpsId.toString());
		result = result.concat("~");
		result = result.concat(BuyLineHelper.paddSettlementNumber(dataSettlementNumber));
		result = result.concat("~");
		result = result.concat(dataOpsPassword);
		result = BuyLineHelper.addBuyLineControlInfo(result);
		return result;
	}


	/**
	 * Return the Ops Id associated with this transaction.
	 * 
	 * @return   Integer, with the OPS ID
	 */
	public Integer getOpsId() {
		return dataOpsId;
	}

	/**
	 * Return the settlement number associated with this message.
	 * 
	 * @return   Integer, with the settlement number.
	 */
	public Integer getSettlementNumber() {
		return dataSettlementNumber;
	}

	/**
	 * Return the Ops password of this message.
	 * 
	 * @return   String, the Ops password.
	 */
	public String getOpsPassword() {
		return dataOpsPassword;
	}
}
