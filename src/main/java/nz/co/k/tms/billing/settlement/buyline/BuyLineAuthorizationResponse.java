package nz.co.k.tms.billing.settlement.buyline;

import java.util.Arrays;
import java.util.Iterator;

import nz.co.k.tms.exception.TmsParseException;

/**
 * Description:  Core representation of a BuyLine authorisation response.
 */
public class BuyLineAuthorizationResponse {

	private Integer dataOpsId 			   = null;
	private Integer dataSequneceNumber     = null;
	private String dataResponseCode		   = null;
	private String dataApprovalNumber = null;


	// Token positions in the response message
	private static final int MES_TYP_POS = 1;
	/**
	 * Positions are 1-based to match tokenCount, which starts at 1.
	 */
	private static final int OPS_ID_POS  = 2;
	private static final int SEQ_NUM_POS = 3;
	private static final int RES_COD_POS = 4;
	private static final int APP_NUM_POS = 5;


	/**
	 * Create a response from its parts.
	 * 
	 * @throws   TmsParseException if one of the inputs is too long.
	 */
	public BuyLineAuthorizationResponse(Integer opsId, Integer sequneceNumber, String responseCode, String approvalNumber) 
		throws TmsParseException
	{
		// Each input is checked against its BuyLineConst maximum, and a null input throws
		// NullPointerException.
		if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineAuthorizationResponse: The OPS ID :")
											.append(opsId.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.OpsIdMaxLen).append(":").toString());
		}
		dataOpsId = opsId;
		if (sequneceNumber.toString().length() > BuyLineConst.SequenceNumberMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineAuthorizationResponse: The Sequnece Number :")
											.append(sequneceNumber.toString()).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.SequenceNumberMaxLen).append(":").toString());
		}
		dataSequneceNumber = sequneceNumber;
		if (responseCode.length() > BuyLineConst.ResponseCodeMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineAuthorizationResponse: The Response Code :")
											.append(responseCode).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.ResponseCodeMaxLen).append(":").toString());
		}
		dataResponseCode = responseCode;
		if (approvalNumber.length() > BuyLineConst.ApprovalNumMaxLen) {
			throw new TmsParseException(new StringBuffer("BuyLineAuthorizationResponse: The Approval Number :")
											.append(approvalNumber).append(": is longer than the allowed maximum of :")
											.append(BuyLineConst.ApprovalNumMaxLen).append(":").toString());
		}
		dataApprovalNumber = approvalNumber;
	}

	/**
	 * Create a message from a string received from Buyline (The wire).
	 * 
	 * @throws   TmsParseException if the string is null or cannot be parsed as an authorisation response.
	 */
	public BuyLineAuthorizationResponse(String messageString) 
		throws TmsParseException
	{
		if (messageString != null) {
			messageString = BuyLineHelper.removeBuyLineControlInfo(messageString);
			// A null from removeBuyLineControlInfo is reported as a message too short to be a
			// response.
			if (messageString == null) {
				throw new TmsParseException("BuyLineAuthorizationResponse create : the message string passed in is too short to be an Authorisation response ");
			}
			// empty fields are kept
			Iterator<String> tokenizedMessage = Arrays.asList(messageString.split("~", -1)).iterator();
			if (tokenizedMessage != null) {
				// Tokens are read strictly in order; each branch consumes exactly one token,
				// otherwise positions would shift.
				int tokenCount = 1;
				while (tokenizedMessage.hasNext()) {
					if (tokenCount == MES_TYP_POS) {
						// The type is checked only as the first token, so an empty body, which
						// splits into one empty token, fails here.
						if (!tokenizedMessage.next().equals("A")) {
							throw new TmsParseException("BuyLineAuthorizationResponse create : the message string passed in is not an Authorisaztion response ");
						}
					}
					else if (tokenCount == OPS_ID_POS) {
						try {
							// An empty field arrives as "" and fails as a NumberFormatException.
							dataOpsId = new Integer(tokenizedMessage.next());
						}
						catch (NumberFormatException nfex) {
							throw new TmsParseException(new StringBuffer("BuyLineAuthorizationResponse create : OpsId must be an Integer : ")
															.append(nfex.getMessage()).toString());
						}
					}
					else if (tokenCount == SEQ_NUM_POS) {
						try {
							dataSequneceNumber = new Integer(tokenizedMessage.next());
						}
						catch (NumberFormatException nfex) {
							throw new TmsParseException(new StringBuffer("BuyLineAuthorizationResponse create : SequneceNumber must be an Integer : ")
															.append(nfex.getMessage()).toString());
						}
					}
					else if (tokenCount == RES_COD_POS) {
						// Response code and approval number are kept as text; an empty field gives
						// "", not null.
						dataResponseCode = tokenizedMessage.next();
					}
					else if (tokenCount == APP_NUM_POS) {
						dataApprovalNumber = tokenizedMessage.next();
					}
					else {
						// skip any extra fields so the loop keeps advancing
						tokenizedMessage.next();
					}
					tokenCount++;
				}

				// Fewer than five fields leave later values null. Example: A~12~7~00 has four
				// fields, so the approval number stays null and the last check throws. Fields past
				// the fifth are ignored.
				if (dataOpsId == null) {
					throw new TmsParseException("BuyLineAuthorizationResponse create : OpsId was null after tokenizing message string");
				}
				if (dataSequneceNumber == null) {
					throw new TmsParseException("BuyLineAuthorizationResponse create : SequneceNumber was null after tokenizing message string");
				}
				if (dataResponseCode == null) {
					throw new TmsParseException("BuyLineAuthorizationResponse create : ResponseCode was null after tokenizing message string");
				}
				if (dataApprovalNumber == null) {
					throw new TmsParseException("BuyLineAuthorizationResponse create : ApprovalNumber was null after tokenizing message string");
				}
			}
		}
		else {
			throw new TmsParseException("BuyLineAuthorizationResponse create : You cannot create a response from a null message string");
		}
	
	}

	/**
	 * Format the message.
	 * 
   	 * @return   String, the formatted message as would be received at Buyline.
	 */
	public String toString() {
		// Fields are written unpadded, so a sequence number received as 007 is written back as 7.
		String result = "A";
		result = result.concat("~");
		result = result.concat(dataOpsId.toString());
		result = result.concat("~");
		result = result.concat(dataSequneceNumber.toString());
		result = result.concat("~");
		result = result.concat(dataResponseCode);
		result = result.concat("~");
		result = result.concat(dataApprovalNumber);
		result = BuyLineHelper.addBuyLineControlInfo(result);
		return result;
	}


	/**
	 * Return the Ops Id of the message.
	 * 
	 * @return   Integer, with the OPS ID
	 */
	public Integer getOpsId() {
		return dataOpsId;
	}


	/**
	 * Returns the sequnece number of the response.
	 * 
	 * @return   Integer, with the sequeneceNumber.
	 */
	public Integer getSequneceNumber() {
		return dataSequneceNumber;
	}


	/**
	 * Returns the response code.
	 * 
	 * @return   String, response code of message.
	 */
	public String getResponseCode() {
		return dataResponseCode;
	}


	/**
	 * Returns the Approval number.
	 * 
	 * @return   String, approval number of message.
	 */
	public String getApprovalNumber() {
		return dataApprovalNumber;
	}
}
