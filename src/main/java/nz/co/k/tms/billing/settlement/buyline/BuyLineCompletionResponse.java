package nz.co.k.tms.billing.settlement.buyline;

import java.util.Arrays;
import java.util.Iterator;

import nz.co.k.tms.exception.TmsParseException;

/**
 * This object is the Completion response sent from BuyLine
 * It is created from the message string that was read from the buy line system
 *
 */
public class BuyLineCompletionResponse {

	private Integer dataOpsId = null;

	private Integer dataSequneceNumber = null;

	private String dataResponseCode = null;

	private String dataResponseText = null;

	/**
	 * Positions are 1-based to match tokenCount, which starts at 1. Order is type, ops id,
	 * sequence, response code, response text.
	 */
	private static final int MES_TYP_POS = 1;
	private static final int OPS_ID_POS = 2;
	private static final int SEQ_NUM_POS = 3;
	private static final int RES_COD_POS = 4;
	private static final int RES_TXT_POS = 5;

	/**
	 * The Values that are inserted as params are all validated against the Buy Line Specs 
	 * @param opsId - users ops id
	 * @param sequneceNumber - sequnece number
	 * @param responseCode - the buyline response code
	 * @param responseText - the buyline response text
	 * @throws TmsParseException -  Thrown when any of the params are to big for the fields they are going into
	 */
	public BuyLineCompletionResponse(Integer opsId, Integer sequneceNumber, String responseCode, String responseText) throws TmsParseException {
		// Null arguments throw NullPointerException at the first length check.
		if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineCompletionResponse: The OPS ID :")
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
				new StringBuffer("BuyLineCompletionResponse: The Sequnece Number :")
					.append(sequneceNumber.toString())
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.SequenceNumberMaxLen)
					.append(":")
					.toString()
			);
		}
		dataSequneceNumber = sequneceNumber;

		if (responseCode.length() > BuyLineConst.ResponseCodeMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineCompletionResponse: The Response Code :")
					.append(responseCode)
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.ResponseCodeMaxLen)
					.append(":")
					.toString()
			);
		}
		dataResponseCode = responseCode;

		if (responseText.length() > BuyLineConst.ResponseTextMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineCompletionResponse: The Response Text :")
					.append(responseText)
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.ResponseTextMaxLen)
					.append(":")
					.toString()
			);
		}
		dataResponseText = responseText;
	}

	/**
	 * This constructor takes the response message read off the buy line system and creates a response object.
	 * If that message is invalid for this object, then a TmsParseException is thrown
	 * @param messageString - the message recieved off the buyline system,
	 *                        that is waiting to be parsed
	 * @throws TmsParseException - if there is any problems creating the object
	 */
	public BuyLineCompletionResponse(String messageString) throws TmsParseException {
		if (messageString != null) {
			// Control info must be stripped before splitting. A null result is reported as a
			// message too short to be a completion response.
			messageString = BuyLineHelper.removeBuyLineControlInfo(messageString);
			if (messageString == null) {
				throw new TmsParseException("BuyLineCompletionResponse create : the message string passed in is too short to be a Completion response ");
			}
			// empty fields are kept
			Iterator<String> tokenizedMessage = Arrays.asList(messageString.split(BuyLineConst.MESSAGE_DELIMITER, -1)).iterator();
			if (tokenizedMessage != null) {
				int tokenCount = 1;
				while (tokenizedMessage.hasNext()) {
					if (tokenCount == MES_TYP_POS) {
						// The type must be exactly "C". A mismatch fails before any other field is
						// read.
						if(!tokenizedMessage.next().equals(BuyLineConst.COMP_MESSAGE)) {
							throw new TmsParseException("BuyLineCompletionResponse create : the message string passed in is not a Completion response ");
						}
					} else if (tokenCount == OPS_ID_POS) {
						try {
							// An empty token or non-digits throw NumberFormatException, which is
							// rethrown as TmsParseException. Leading zeros are dropped, so
							// "000034" becomes 34.
							dataOpsId = new Integer(tokenizedMessage.next());
						}catch(NumberFormatException nfex) {
							throw new TmsParseException("BuyLineCompletionResponse create : OpsId must be an Integer : " + nfex.getMessage());
						}
					} else if (tokenCount == SEQ_NUM_POS) {
						try {
							dataSequneceNumber = new Integer(tokenizedMessage.next());
						}catch(NumberFormatException nfex) {
							throw new TmsParseException("BuyLineCompletionResponse create : SequneceNumber must be an Integer : " + nfex.getMessage());
						}
					} else if (tokenCount == RES_COD_POS) {
						// Parsed code and text are taken as they are. The length limits of the
						// field constructor are not applied on this path.
						dataResponseCode = tokenizedMessage.next();
					} else if (tokenCount == RES_TXT_POS) {
						dataResponseText = tokenizedMessage.next();
					} else {
						// skip any extra fields so the loop keeps advancing
						tokenizedMessage.next();
					}
					tokenCount++;
				}
				// These checks catch messages with fewer than five fields. For example,
				// "C~12~34~OK" leaves the text null. Fields after the fifth are read and ignored.
				if (dataOpsId == null) {
					throw new TmsParseException("BuyLineCompletionResponse create : OpsId was null after tokenizing message string");
				}
				if (dataSequneceNumber == null) {
					throw new TmsParseException("BuyLineCompletionResponse create : SequneceNumber was null after tokenizing message string");
				}
				if (dataResponseCode == null) {
					throw new TmsParseException("BuyLineCompletionResponse create : ResponseCode was null after tokenizing message string");
				}
				if (dataResponseText == null) {
					throw new TmsParseException("BuyLineCompletionResponse create : ResponseText was null after tokenizing message string");
				}
			}
		} else {
			throw new TmsParseException("BuyLineCompletionResponse create : You cannot create a response from a null message string");
		}
	}


	/**
	 * This returns the message string with the control information added.
	 * 
	 * @return String
	 */
	public String toString() {
		// The sequence is written unpadded, so a parsed "000034" comes back out as "34".
		String result = BuyLineConst.COMP_MESSAGE;
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataOpsId.toString());
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataSequneceNumber.toString());
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataResponseCode);
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataResponseText);
		result = BuyLineHelper.addBuyLineControlInfo(result);
		return result;
	}

	public Integer getOpsId() {
		return dataOpsId;
	}

	public Integer getSequneceNumber() {
		return dataSequneceNumber;
	}

	public String getResponseCode() {
		return dataResponseCode;
	}

	public String getResponseText() {
		return dataResponseText;
	}
}
