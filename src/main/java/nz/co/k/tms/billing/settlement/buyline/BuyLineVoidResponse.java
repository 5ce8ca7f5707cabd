/*
 * Holds the four data fields of a Void response and converts between them and tilde-separated
 * message text. One constructor takes the values directly and checks each one's text length
 * against the BuyLineConst maxima. The other has BuyLineHelper strip control info from a message,
 * splits the result on '~' and fills the fields by position, requiring a leading "V". toString
 * joins "V~opsId~seq~code~text" and passes it to BuyLineHelper to add control info, so the field
 * order there must match the position constants. No member changes a field after construction; the
 * getters only return them.
 */
package nz.co.k.tms.billing.settlement.buyline;

import java.util.Arrays;
import java.util.Iterator;

import nz.co.k.tms.exception.TmsParseException;

public class BuyLineVoidResponse {

  /**
   * Each field stays null until a constructor sets it, and both constructors either set all four
   * or throw.
   */
  private Integer dataOpsId = null;
  private Integer dataSequneceNumber = null;
  private String dataResponseCode = null;
  private String dataResponseText = null;

  /**
   * Positions are 1-based to match tokenCount, which starts at 1; position 1 holds the message
   * type token.
   */
  private static final int MES_TYP_POS = 1;
  private static final int OPS_ID_POS = 2;
  private static final int SEQ_NUM_POS = 3;
  private static final int RES_COD_POS = 4;
  private static final int RES_TXT_POS = 5;

  /**
   * BuyLineVoidResponse
   *   Constructor
   *
   * @param opsId Integer
   * @param sequneceNumber Integer
   * @param responseCode String
   * @param responseText String
   * @exception TmsParseException
   */
  public BuyLineVoidResponse(Integer opsId, Integer sequneceNumber, String responseCode,
                             String responseText) throws TmsParseException {
    super();

    // The length is that of the decimal text, so a sign counts: -42 is three characters. A null
    // argument fails here on toString with a NullPointerException rather than a TmsParseException.
    if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen) {
      throw new TmsParseException("BuyLineVoidResponse: The OPS ID :" + opsId.toString() +
                                  ": is longer than the allowed maximum of :" +
                                  BuyLineConst.OpsIdMaxLen + ":");
    }
    else {
      dataOpsId = opsId;

    }

    if (sequneceNumber.toString().length() > BuyLineConst.SequenceNumberMaxLen) {
      throw new TmsParseException("BuyLineVoidResponse: The Sequnece Number :" +
                                  sequneceNumber.toString() +
                                  ": is longer than the allowed maximum of :" +
                                  BuyLineConst.SequenceNumberMaxLen + ":");
    }
    else {
      dataSequneceNumber = sequneceNumber;
    }

    // Only length is checked; any characters are accepted, including an empty string.
    if (responseCode.length() > BuyLineConst.ResponseCodeMaxLen) {
      throw new TmsParseException("BuyLineVoidResponse: The Response Code :" + responseCode +
                                  ": is longer than the allowed maximum of :" +
                                  BuyLineConst.ResponseCodeMaxLen + ":");
    }
    else {
      dataResponseCode = responseCode;
    }

    if (responseText.length() > BuyLineConst.ResponseTextMaxLen) {
      throw new TmsParseException("BuyLineVoidResponse: The Response Text :" + responseText +
                                  ": is longer than the allowed maximum of :" +
                                  BuyLineConst.ResponseTextMaxLen + ":");
    }
    else {
      dataResponseText = responseText;
    }
  }


/**
 * BuyLineVoidResponse
 *   Constructor
 *
 * @param messageString String
 * @exception TmsParseException
 */
  public BuyLineVoidResponse(String messageString) throws TmsParseException {
    super();
    // message will be of the form "V~a~b~c~d"
    // where a,b,c & d correspond to the data fields of the message
    if (messageString == null) {
      throw new TmsParseException("BuyLineVoidResponse create : You cannot create a " +
                                  "response from a null message string");
    }
    // Control info is removed before splitting so that the first token is the message type; a null
    // result from the helper is reported as too short.
    messageString = BuyLineHelper.removeBuyLineControlInfo(messageString);
    if (messageString == null) {
      throw new TmsParseException("BuyLineVoidResponse create : the message string " +
                                  "passed in is too short to be a Void response ");
    }

    // empty fields are kept
    Iterator<String> tokenizedMessage = Arrays.asList(messageString.split("~", -1)).iterator();

    if (tokenizedMessage == null) return;

    // tokenCount is the 1-based position of the token about to be read, compared against the
    // position constants.
    int tokenCount = 1;
    while (tokenizedMessage.hasNext()) {
      if (tokenCount == MES_TYP_POS) {
        if (!tokenizedMessage.next().equals("V")) {
          throw new TmsParseException("BuyLineVoidResponse create : the message string " +
                                      "passed in is not a Void response ");
        }
      }
      else if (tokenCount == OPS_ID_POS) {
        try {
          // An empty or non-numeric field such as "" or "12a" makes new Integer throw
          // NumberFormatException, which is rethrown as TmsParseException.
          dataOpsId = new Integer(tokenizedMessage.next());
        }
        catch (NumberFormatException nfex) {
          throw new TmsParseException("BuyLineVoidResponse create : OpsId must be an Integer : " +
                                      nfex.getMessage());
        }
      }
      else if (tokenCount == SEQ_NUM_POS) {
        try {
          dataSequneceNumber = new Integer(tokenizedMessage.next());
        }
        catch (NumberFormatException nfex) {
          throw new TmsParseException("BuyLineVoidResponse create : SequneceNumber must be an Integer : " +
                                      nfex.getMessage());
        }
      }
      else if (tokenCount == RES_COD_POS) {
        // Empty tokens survive the split with limit -1, so "V~7~3~~" yields an empty code and an
        // empty text rather than null.
        dataResponseCode = tokenizedMessage.next();
      }
      else if (tokenCount == RES_TXT_POS) {
        dataResponseText = tokenizedMessage.next();
      }
      else {
        // skip any extra fields so the loop keeps advancing
        tokenizedMessage.next();
      }
      // Incremented on every pass, including skipped extra fields, so positions stay aligned with
      // tokens.
      tokenCount++;
    }

    // A null field here means too few tokens: "V~7~3" sets the ops ID and sequence number, then
    // fails at the response code check.
    if (dataOpsId == null) {
      throw new TmsParseException("BuyLineVoidResponse create : OpsId was null after tokenizing message string");
    }
    if (dataSequneceNumber == null) {
      throw new TmsParseException(
          "BuyLineVoidResponse create : SequneceNumber was null after tokenizing message string");
    }
    if (dataResponseCode == null) {
      throw new TmsParseException("BuyLineVoidResponse create : ResponseCode was null after tokenizing message string");
    }
    if (dataResponseText == null) {
      throw new TmsParseException("BuyLineVoidResponse create : ResponseText was null after tokenizing message string");
    }
  }

  /**
   * toString
   *  Overrides the standard toString method.
   *
   * @return String
   */
  public String toString() {
    // Every field must be non-null here; both constructors guarantee this or throw.
    String result = "V";
    result = result.concat("~");
    result = result.concat(dataOpsId.toString());
    result = result.concat("~");
    result = result.concat(dataSequneceNumber.toString());
    result = result.concat("~");
    result = result.concat(dataResponseCode);
    result = result.concat("~");
    result = result.concat(dataResponseText);
    // Control info is added last, around the whole joined string, so it wraps the same text that
    // the parsing constructor strips before splitting.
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
