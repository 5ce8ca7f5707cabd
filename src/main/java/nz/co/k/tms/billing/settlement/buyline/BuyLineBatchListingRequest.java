package nz.co.k.tms.billing.settlement.buyline;

import java.io.IOException;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.exception.TmsParseException;

/**
 * Description:  Core representation of a BuyLine batch listing request. 
 */
public class BuyLineBatchListingRequest {


	private Integer dataOpsId 	       	  = null;
	private Integer dataSettlementNumber  = null;
	private String dataOpsPassword        = null;


	/**
	 * Create a listing request. Each input is checked against its BuyLineConst maximum; a null
	 * input throws NullPointerException. The settlement number is stored unpadded and padded only
	 * in toString.
	 */
	public BuyLineBatchListingRequest(Integer opsId, Integer settlementNumber, String opsPassword) 
		throws TmsParseException
	{
		if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineBatchListingRequest: The OPS ID :")
											.append(opsId.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.OpsIdMaxLen).append(":").toString());
		}
		dataOpsId = opsId;
		if (settlementNumber.toString().length() > BuyLineConst.SettlementNumberMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineBatchListingRequest: The Settlement Number :")
											.append(settlementNumber.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.SettlementNumberMaxLen).append(":").toString());
		}
		dataSettlementNumber = settlementNumber;
		// The password itself is left out of the error text, so it never appears in exception
		// messages.
		if (opsPassword.length() > BuyLineConst.PasswordMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineBatchListingRequest: The OPS Password is longer than the allowed maximum of :")
											.append(BuyLineConst.PasswordMaxLen).append(":").toString());
		}
		dataOpsPassword = opsPassword;
	}

	/**
	 * Send the request to Buyline, obeying the Buyline status.
	 * 
	 * @return    BuyLineBatchListingResponse object, if a response from Buyline was received.
	 * @throws    TmsGeneralException if the message could not be sent.
	 */
	public BuyLineBatchListingResponse sendMessage()
		throws TmsGeneralException
	{
		// Defaults to obeying the Buyline status.
		return sendMessage(true);
	}

	/**
	 * Send the request to Buyline.
	 * 
	 * @param     obeyStatus passed on to the message sender.
	 * @return    BuyLineBatchListingResponse object, if a response from Buyline was received.
	 * @throws    TmsGeneralException if the message could not be sent.
	 */
	public BuyLineBatchListingResponse sendMessage(boolean obeyStatus)
		throws TmsGeneralException
	{
		BuyLineBatchListingResponse result = null;
		try {
			String responseString = BuyLineMessageSender.sendMessage(toString(), obeyStatus);
			// No response string gives a null result rather than an exception; callers must check
			// for null.
			if (responseString != null) {
				result = new BuyLineBatchListingResponse(responseString);
			}
		}
		catch(IOException ioex) {
			throw new TmsGeneralException(" BuyLineBatchListingRequest sendMessage: IOException ", ioex);
		}
		return result;
	}

	/**
	 * Generate the message that will be sent to Buyline.
	 * 
   	 * @return   String, the formatted message that will be received at Buyline.
	 */
	public String toString() {
		// Layout before control info: L~opsId~paddedSettlementNumber~password. The password is
		// carried in the message body.
		String result = "L";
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
	 * Return the OPs ID associated with the request.
	 * 
	 * @return   Integer, with the OPS ID
	 */
	public Integer getOpsId() {
		return dataOpsId;
	}

	/**
	 * Return the settlement number associated with the request.
	 * 
	 * @return   Integer, with the settlement number, not after formatting.
	 */
	public Integer getSettlementNumber() {
		return dataSettlementNumber;
	}

	/**
	 * Return the OPs password of the request.
	 * 
	 * @return   String, the OPS password.
	 */
	public String getOpsPassword() {
		return dataOpsPassword;
	}
}
