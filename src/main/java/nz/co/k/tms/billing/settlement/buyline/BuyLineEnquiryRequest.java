package nz.co.k.tms.billing.settlement.buyline;

import java.io.IOException;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.exception.TmsParseException;

/**
 * This object is the enqueriey request sent to BuyLine
 *
 */
public class BuyLineEnquiryRequest {

	private Integer dataOpsId = null;

	private Integer dataSequneceNumber = null;

	private String dataOpsPassword = null;

	/**
	 * The Values that are inserted as params are all validated against the Buy Line Specs
	 * @param opsId - users ops id
	 * @param opsPassword - the OpsId Password
	 * @throws TmsParseException -  Thrown when any of the params are to big for the fields they are going into
	 */
	public BuyLineEnquiryRequest(Integer opsId, String opsPassword) throws TmsParseException {
		// A null ops id throws NullPointerException here, before a sequence number is drawn.
		if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineEnquiryRequest: The OPS ID :")
					.append(opsId.toString())
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.OpsIdMaxLen)
					.append(":")
					.toString()
			);
		}
		dataOpsId = opsId;

		// The sequence number is drawn during construction. A request later rejected for its
		// password has already called getNextSequenceNumber.
		dataSequneceNumber = BuyLineHelper.getNextSequenceNumber();

		// A null password throws NullPointerException here. The exception text leaves out the
		// password value, unlike the other fields.
		if (opsPassword.length() > BuyLineConst.PasswordMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineEnquiryRequest: The OPS Password :")
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.PasswordMaxLen)
					.append(":")
					.toString()
			);
		}
		dataOpsPassword = opsPassword;
	}

	/**
	 * sendMessage sends the message, obeying the BuyLine status.
	 * 
	 * @return BuyLineEnquiryResponse
	 * @throws TmsGeneralException
	 */
	public BuyLineEnquiryResponse sendMessage() throws TmsGeneralException {
		// The no-argument form always obeys the BuyLine status.
		return sendMessage(true);
	}

	/**
	 * sendMessage sends the object to the buyline system and builds the response from the reply.
	 * Returns null when no reply string comes back.
	 * @param obeyStatus - whether the BuyLine status is obeyed
	 * @return BuyLineEnquiryResponse
	 * @throws TmsGeneralException
	 *
	 */
	public BuyLineEnquiryResponse sendMessage(boolean obeyStatus) throws TmsGeneralException {
		// Returns null when the sender gives back no string. An IOException is wrapped in a
		// TmsGeneralException.
		BuyLineEnquiryResponse result = null;
		try {
			String responseString = BuyLineMessageSender.sendMessage(this.toString(), obeyStatus);
			if (responseString != null) {
				result = new BuyLineEnquiryResponse(responseString);
			}
		} catch (IOException ioex) {
			throw new TmsGeneralException(" BuyLineEnquiryRequest sendMessage: IOException ", ioex);
		}
		return result;
	}

	/**
	 * This returns the message string with the control information added.
	 * 
	 * @return String
	 */
	public String toString() {
		// Body is "E~" + ops id + "~" + padded sequence + "~" + password. Control info is then
		// added to the whole body.
		String result = BuyLineConst.ENQU_MESSAGE;
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataOpsId.toString());
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(BuyLineHelper.paddSequenceNumber(dataSequneceNumber));
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataOpsPassword);
		result = BuyLineHelper.addBuyLineControlInfo(result);
		return result;
	}

	public Integer getOpsId() {
		return dataOpsId;
	}

	public Integer getSequneceNumber() {
		return dataSequneceNumber;
	}

	public String getOpsPassword() {
		return dataOpsPassword;
	}

}
