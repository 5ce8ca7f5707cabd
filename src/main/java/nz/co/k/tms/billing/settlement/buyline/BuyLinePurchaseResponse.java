package nz.co.k.tms.billing.settlement.buyline;

import java.util.Arrays;
import java.util.Iterator;

import nz.co.k.tms.exception.TmsParseException;

/**
 *  BuyLinePurchaseResponse is a class that conforms to the BUYLINE message spec
 *
 *
 */
public class BuyLinePurchaseResponse {

   // data for creating and manageing the message
   private Integer dataOpsId = null;
   /**
    * After the string constructor succeeds, all four fields are non-null.
    */
   private Integer dataSequneceNumber = null;
   private String dataResponseCode = null;
   private String dataApprovalNumber = null;

   // token positions used when parsing a message string
   private static final int MES_TYP_POS = 1;
   /**
    * Positions are 1-based, matching tokenCount starting at 1: P~opsId~sequence~response~approval.
    */
   private static final int OPS_ID_POS = 2;
   private static final int SEQ_NUM_POS = 3;
   private static final int RES_COD_POS = 4;
   private static final int APP_NUM_POS = 5;


/**
 *  Create the purchase response
 *
 * @param  opsId          required to create the request from bitwise input
 * @param  sequneceNumber required to create the request from bitwise input
 * @param  responseCode   required to create the request from bitwise input
 * @param  approvalNumber required to create the request from bitwise input
 * @exception  TmsParseException  if a value is longer than allowed
 */
   public BuyLinePurchaseResponse(
      Integer opsId,
      Integer sequneceNumber,
      String responseCode,
      String approvalNumber
   ) throws TmsParseException{

      // Copy the ops Id depending on the size of it
      if(opsId.toString().length() > BuyLineConst.OpsIdMaxLen){
         throw new TmsParseException(
            new StringBuffer("BuyLinePurchaseResponse: The ")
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

      // Copy the sequence number depending on the size of it
      if(sequneceNumber.toString().length() > BuyLineConst.SequenceNumberMaxLen){
         throw new TmsParseException(
            new StringBuffer("BuyLinePurchaseResponse: The ")
            .append("Sequnece Number")
            .append(" :")
            .append(sequneceNumber.toString())
            .append(": ")
            .append("is longer than the allowed maximum of ")
            .append(":")
            .append( BuyLineConst.SequenceNumberMaxLen )
            .append(":")
            .toString());
      }
      dataSequneceNumber = sequneceNumber;

      // Copy the response code depending on the size of it
      if(responseCode.length() > BuyLineConst.ResponseCodeMaxLen){
         throw new TmsParseException(
            new StringBuffer("BuyLinePurchaseResponse: The ")
            .append("Response Code")
            .append(" :")
            .append(responseCode)
            .append(": ")
            .append("is longer than the allowed maximum of ")
            .append(":")
            .append( BuyLineConst.ResponseCodeMaxLen )
            .append(":")
            .toString());
      }
      dataResponseCode = responseCode;

      // Copy the approval number depending on the size of it
      if(approvalNumber.length() > BuyLineConst.ApprovalNumMaxLen){
         throw new TmsParseException(
            new StringBuffer("BuyLinePurchaseResponse: The ")
            .append("Approval Number")
            .append(" :")
            .append(approvalNumber)
            .append(": ")
            .append("is longer than the allowed maximum of ")
            .append(":")
            .append( BuyLineConst.ApprovalNumMaxLen )
            .append(":")
            .toString());
      }
      dataApprovalNumber = approvalNumber;
   }


/**
 *  Create the purchase response from a string
 *
 * @param  messageString          String form of the message
 * @exception  TmsParseException  if the message is null, not a purchase response or incomplete
 */
   public BuyLinePurchaseResponse(
      String messageString
   ) throws TmsParseException{

   	// If null is passed then it is not possible to create a response
   	if ( messageString == null ){
   		throw new TmsParseException(
   			"BuyLinePurchaseResponse create : You cannot create a response from a null message string");
   	}

    // remove the BuyLine control info from the message
	messageString = BuyLineHelper.removeBuyLineControlInfo(messageString);
	// A null here means the input was too short to hold the control info.
	if ( messageString == null ){
		throw new TmsParseException(
			"BuyLinePurchaseResponse create : the message string passed in is too short to be a Purchase response ");
	}

	// tokenize the string to be able to parse in the message using ~ as the delimiter, keeping empty fields
	Iterator<String> tokenizedMessage = Arrays.asList(messageString.split("~", -1)).iterator();

	// Only deal with if we had some data to make a message out of
	if ( tokenizedMessage != null ){

		// The split above uses limit -1 so trailing empty fields are kept. "P~12~5~OK~" yields an
		// empty approval number, which is accepted, while an empty ops id or sequence fails the
		// Integer parse.
		int tokenCount = 1;
		String token = null;

		// Each branch calls next() exactly once, so the loop always advances. Fields after the
		// fifth are read and ignored.
		while ( tokenizedMessage.hasNext() ){

			// Each of these tokens are split from the message using "~" as the delimitter
			if ( tokenCount == BuyLinePurchaseResponse.MES_TYP_POS  ){
				token = tokenizedMessage.next();
				// Any other message type, even a valid BuyLine reply, is rejected.
				if ( !token.equals("P") ){
					//throw an exception if the message was not a purchase response
					throw new TmsParseException(
	   					"BuyLinePurchaseResponse create : the message string passed in is not a Purchase response ");
				}
			}else if ( tokenCount == BuyLinePurchaseResponse.OPS_ID_POS  ){
				token = tokenizedMessage.next();
				try{
					dataOpsId = new Integer(token);
				}catch ( NumberFormatException nfex ){
					throw new TmsParseException(
	   					new StringBuffer("BuyLinePurchaseResponse create : OpsId must be an Integer : ")
	   					.append(nfex.getMessage()).toString());
				}
			}else if ( tokenCount == BuyLinePurchaseResponse.SEQ_NUM_POS  ){
				token = tokenizedMessage.next();
				try{
					dataSequneceNumber = new Integer(token);
				}catch ( NumberFormatException nfex ){
					throw new TmsParseException(
	   					new StringBuffer("BuyLinePurchaseResponse create : SequneceNumber must be an Integer : ")
	   					.append(nfex.getMessage()).toString());
				}
			}else if ( tokenCount == BuyLinePurchaseResponse.RES_COD_POS  ){
				token = tokenizedMessage.next();
				dataResponseCode = token;
			}else if ( tokenCount == BuyLinePurchaseResponse.APP_NUM_POS  ){
				token = tokenizedMessage.next();
				dataApprovalNumber = token;
			}else{
				// skip any extra fields so the loop keeps advancing
				tokenizedMessage.next();
			}
			tokenCount++;
		}

		// Throw exception if any null tokens are detected
		if ( dataOpsId == null ){
			// A message with fewer than five fields leaves some fields null and fails one of these
			// checks. For example, "P~12~5" fails at ResponseCode. Unlike the field constructor,
			// no length limits apply to parsed values.
			throw new TmsParseException(
	   			"BuyLinePurchaseResponse create : OpsId was null after tokenizing message string");
		}
		if ( dataSequneceNumber == null ){
			throw new TmsParseException(
	   			"BuyLinePurchaseResponse create : SequneceNumber was null after tokenizing message string");
		}
		if ( dataResponseCode == null ){
			throw new TmsParseException(
	   			"BuyLinePurchaseResponse create : ResponseCode was null after tokenizing message string");
		}
		if ( dataApprovalNumber == null ){
			throw new TmsParseException(
	   			"BuyLinePurchaseResponse create : ApprovalNumber was null after tokenizing message string");
		}

	}

   }


/**
 *  Converts the purchase response to a string that closly conforms
 *  to the buy line spec
 *
 *
 * @return    the String representation of the purchase response
 */
   public String toString(){
      // The sequence number is written unpadded here, unlike in the request. For example:
      // P~12~5~OK~00, followed by the control info.
      String result = "P";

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
 *  Gets the responseCode attribute
 *
 * @return    the Response Code value
 */
   public String getResponseCode(){
      return dataResponseCode;
   }


/**
 *  Gets the approvalNumber attribute
 *
 * @return    the Approval Number value
 */
   public String getApprovalNumber(){
      return dataApprovalNumber;
   }


}
