package nz.co.k.tms.billing.settlement.buyline;

import java.util.Arrays;
import java.util.Iterator;

import nz.co.k.tms.exception.TmsParseException;

/**
 * BuyLineRefundResponse A class to represent a refund response message from BuyLine
 */
public class BuyLineRefundResponse {

    // 1. Ops ID 8 integer(8) OPS Operator ID
    private Integer dataOpsId = null;

    // 2. Sequence Number 6 integer(6)
    private Integer dataSequneceNumber = null;


    //Response Code 2 varchar(2) Response Code From Host
    private String dataResponseCode = null;
    
    // Approval Number	          6	        varchar(6)	          Approval Number from Host (if it is received)
    private String dataApprovalNumber = null;

    // token positions in the message

    private static final int MES_TYP_POS = 1;

    /**
     * Positions are 1-based token indexes after the split; position 1 is the message type.
     */
    private static final int OPS_ID_POS = 2;

    private static final int SEQ_NUM_POS = 3;

    private static final int RES_COD_POS = 4;

    private static final int APP_NUM_POS = 5;

    /**
     * Constructor for A class to represent a refund response message from BuyLine
     * 
     * @param opsId
     *            At most 8 char
     * @param sequneceNumber
     *            At most 6 char
     * @param responseCode
     *            At most 2 char
     * @param approvalNumber
     *            At most 6 char
     * 
     * @throws TmsParseException
     */
    public BuyLineRefundResponse(Integer opsId, Integer sequneceNumber, String responseCode,
            String approvalNumber) throws TmsParseException {

        // This constructor enforces the length limits; the string-parsing constructor does not.
        // Null arguments throw NullPointerException.
        if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundResponse: The OPS ID :").append(
                    opsId.toString()).append(": is longer than the allowed maximum of :").append(
                    BuyLineConst.OpsIdMaxLen).append(":").toString());

        }
        this.dataOpsId = opsId;

        if (sequneceNumber.toString().length() > BuyLineConst.SequenceNumberMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundResponse: The Sequnece Number :").append(
                    sequneceNumber.toString()).append(": is longer than the allowed maximum of :").append(
                            BuyLineConst.SequenceNumberMaxLen).append(":").toString());

        }
        this.dataSequneceNumber = sequneceNumber;

        if (responseCode.length() > BuyLineConst.ResponseCodeMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundResponse: The Response Code :").append(
                    responseCode).append(": is longer than the allowed maximum of :").append(
                            BuyLineConst.ResponseCodeMaxLen).append(":").toString());

        }
        this.dataResponseCode = responseCode;

        if (approvalNumber.length() > BuyLineConst.ApprovalNumMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundResponse: The Approval Number :").append(
                    approvalNumber).append(": is longer than the allowed maximum of :").append(
                            BuyLineConst.ApprovalNumMaxLen).append(":").toString());

        }
        this.dataApprovalNumber = approvalNumber;


    }
    
    /**
     * Constructor for A class to represent a refund response message from BuyLine
     * 
     * @param messageString
     * 
     * @throws TmsParseException
     */
    public BuyLineRefundResponse(String messageString) throws TmsParseException {
        
        if (messageString != null) {
            
            //in case the control string was added to the string from buyline remove it
            messageString = BuyLineHelper.removeBuyLineControlInfo(messageString);
            // A null from removeBuyLineControlInfo is treated as a message too short to hold a
            // refund response.
            if (messageString == null) {
                throw new TmsParseException(
                        "BuyLineRefundResponse create : the message string passed in is too short to be a Refund response ");
            }
            
			// get prepared to extract the info, keeping empty fields
			Iterator<String> tokenizedMessage = Arrays.asList(messageString.split("~", -1)).iterator();

			// The -1 limit in the split keeps trailing empty tokens. "R~1~2~00~" yields five
			// tokens with an empty approval number. Without it, that message would give four
			// tokens and a null approval number, which fails the checks below.
			if (tokenizedMessage != null) {

				// needed outside of the loop
				int tokenCount = BuyLineRefundResponse.MES_TYP_POS;
    		
				// split it
				while (tokenizedMessage.hasNext()) {
					// Tokens are consumed strictly in order. Each branch must call next() exactly
					// once or the positions fall out of step with tokenCount.
					if (tokenCount == BuyLineRefundResponse.MES_TYP_POS) {
						// The type token must be exactly "R"; any other value, including lowercase
						// "r", is rejected.
						if (!tokenizedMessage.next().equals("R")) {
							throw new TmsParseException(
									"BuyLineRefundResponse create : the message string passed in is not a Refund response ");
						}
					} else if (tokenCount == BuyLineRefundResponse.OPS_ID_POS) {
						try {
							// An empty or non-numeric token throws NumberFormatException, reported
							// as TmsParseException. Leading zeros parse, so "000123" gives 123.
							this.dataOpsId = new Integer(tokenizedMessage.next());
						} catch (NumberFormatException nfex) {
							throw new TmsParseException(new StringBuffer(
									"BuyLineRefundResponse create : OpsId must be an Integer : ").append(
									nfex.getMessage()).toString());
						}
					} else if (tokenCount == BuyLineRefundResponse.SEQ_NUM_POS) {
						try {
							this.dataSequneceNumber = new Integer(tokenizedMessage.next());
						} catch (NumberFormatException nfex) {
							throw new TmsParseException(
									new StringBuffer("BuyLineRefundResponse create : SequneceNumber must be an Integer : ").append(nfex.getMessage()).toString());
						}
					} else if (tokenCount == BuyLineRefundResponse.RES_COD_POS) {
						// The response code and approval number are taken verbatim, with no length
						// check, and may be empty.
						this.dataResponseCode = tokenizedMessage.next();
					} else if (tokenCount == BuyLineRefundResponse.APP_NUM_POS) {
						this.dataApprovalNumber = tokenizedMessage.next();
					} else {
						// skip any extra fields so the loop keeps advancing
						tokenizedMessage.next();
					}

					//counter
					tokenCount++;
				}

				// check we have everything
				if (this.dataOpsId == null) {
					// A message with fewer than five tokens leaves at least one field null and
					// fails here. Tokens after position 5 are ignored.
					throw new TmsParseException(
							"BuyLineRefundResponse create : OpsId was null after tokenizing message string");
				}

				if (this.dataSequneceNumber == null) {
					throw new TmsParseException(
							"BuyLineRefundResponse create : SequneceNumber was null after tokenizing message string");
				}

				if (this.dataResponseCode == null) {
					throw new TmsParseException(
							"BuyLineRefundResponse create : ResponseCode was null after tokenizing message string");
				}

				if (this.dataApprovalNumber == null) {
					throw new TmsParseException(
							"BuyLineRefundResponse create : ApprovalNumber was null after tokenizing message string");
				}
				
				
			}

        } else {
            throw new TmsParseException("BuyLineRefundResponse create : You cannot create a response from a null message string");

        }

        

    }



    /**
     * BuyLineRefundResponse::toString generates the String that represents this object
     * 
     * @return string
     */
    public String toString() {

        // The sequence number is written without paddSequenceNumber, unlike the request classes,
        // so a parsed "000123" comes back as "123".
        String result = "R";

        result = result.concat("~");
        result = result.concat(this.dataOpsId.toString());

        result = result.concat("~");
        result = result.concat(this.dataSequneceNumber.toString());

        result = result.concat("~");
        result = result.concat(this.dataResponseCode);

        result = result.concat("~");
        result = result.concat(this.dataApprovalNumber);

        result = BuyLineHelper.addBuyLineControlInfo(result);

        return result;
    }

    /** getter for dataOpsId */
    public Integer getOpsId() {
        return this.dataOpsId;
    }

    /** getter for dataSequneceNumber */
    public Integer getSequneceNumber() {
        return this.dataSequneceNumber;
    }

    /** getter for dataResponseCode */
    public String getResponseCode() {
        return this.dataResponseCode;
    }

    /** getter for dataApprovalNumber */
    public String getApprovalNumber() {
        return this.dataApprovalNumber;
    }

   
    
}
