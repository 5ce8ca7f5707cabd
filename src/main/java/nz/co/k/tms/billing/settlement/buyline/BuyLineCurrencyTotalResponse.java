package nz.co.k.tms.billing.settlement.buyline;

import java.util.StringTokenizer;

import nz.co.k.tms.exception.TmsParseException;

/**
 * This object is the Currency Total response sent from BuyLine
 * It is created from the message string that was read from the buy line system.
 * It is also returned by a Batch Total enquiry.
 *
 */
public class BuyLineCurrencyTotalResponse {

	private Integer dataOpsId = null;
	private Integer dataSequneceNumber = null;
	private String dataResponseCode = null;
	private Integer dataResponseAcquirerCount = null;
	private Integer dataResponseTotalCount = null;
	private Integer dataResponseTotalValue = null;
	// Always Y from the field constructor; read from a parsed message.
	private String dataResponseAutomaticFlag = null;
	private Integer dataResponseCurrency = null;

	/**
	 * Positions are 1-based to match tokenCount. A complete message has nine fields.
	 */
	private static final int MES_TYP_POS = 1;
	private static final int OPS_ID_POS = 2;
	private static final int SEQ_NUM_POS = 3;
	private static final int RES_COD_POS = 4;
	private static final int ACQ_CNT_POS = 5;
	private static final int TOT_CNT_POS = 6;
	private static final int TOT_VAL_POS = 7;
	private static final int AUT_FLG_POS = 8;
	private static final int CUR_TXT_POS = 9;

	/**
	 * The Values that are inserted as params are all validated against the Buy Line Specs 
	 * @param opsId - users ops id
	 * @param sequneceNumber - sequnece number
	 * @param responseCode - the buyline response code
	 * @param responseAcquirerCount - the buyline acquirer count
	 * @param responseTotalCount - the buyline total count
	 * @param responseTotalValue - the buyline total value 
	 * @param responseCurrency - the buyline currency
	 * @throws TmsParseException -  Thrown when any of the params are to big for the fields they are going into
	 */
	public BuyLineCurrencyTotalResponse(Integer opsId, Integer sequneceNumber, String responseCode, Integer responseAcquirerCount, Integer responseTotalCount, Integer responseTotalValue, Integer responseCurrency) throws TmsParseException {
		// Null arguments throw NullPointerException at the first length check.
		if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineCurrencyTotalResponse: The OPS ID :")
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
				new StringBuffer("BuyLineCurrencyTotalResponse: The Sequnece Number :")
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
				new StringBuffer("BuyLineCurrencyTotalResponse: The Response Code :")
					.append(responseCode)
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.ResponseCodeMaxLen)
					.append(":")
					.toString()
			);
		}
		dataResponseCode = responseCode;

		if (responseAcquirerCount.toString().length() > BuyLineConst.AcquirerCountMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineCurrencyTotalResponse: The Acquirer Count :")
					.append(responseAcquirerCount.toString())
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.AcquirerCountMaxLen)
					.append(":")
					.toString()
			);
		}
		dataResponseAcquirerCount = responseAcquirerCount;

		if (responseTotalCount.toString().length() > BuyLineConst.TotalCountMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineCurrencyTotalResponse: The Total Count :")
					.append(responseTotalCount.toString())
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.TotalCountMaxLen)
					.append(":")
					.toString()
			);
		}
		dataResponseTotalCount = responseTotalCount;

		// An Integer has at most 10 digits, so a non-negative value always passes this check and
		// the currency check below. Only negatives can fail.
		if (responseTotalValue.toString().length() > BuyLineConst.TotalValueMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineCurrencyTotalResponse: The Total Value :")
					.append(responseTotalValue.toString())
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.TotalValueMaxLen)
					.append(":")
					.toString()
			);
		}
		dataResponseTotalValue = responseTotalValue;

		// The automatic flag is always set to Y.
		dataResponseAutomaticFlag = "Y";

		if (responseCurrency.toString().length() > BuyLineConst.CurrencyMaxLen) {
			throw new TmsParseException(
				new StringBuffer("BuyLineCurrencyTotalResponse: The Currency :")
					.append(responseCurrency.toString())
					.append(": is longer than the allowed maximum of :")
					.append(BuyLineConst.CurrencyMaxLen)
					.append(":")
					.toString()
			);
		}
		dataResponseCurrency = responseCurrency;
	}

	/**
	 * This constructor takes the response message read off the buy line system and creates a response object.
	 * Both currency total and batch total messages are accepted.
	 * If that message is invalid for this object, then a TmsParseException is thrown
	 * @param messageString - the message recieved off the buyline system,
	 *                        that is waiting to be parsed
	 * @throws TmsParseException - if there is any problems creating the object
	 */
	public BuyLineCurrencyTotalResponse(String messageString) throws TmsParseException {
		if (messageString != null) {
			messageString = BuyLineHelper.removeBuyLineControlInfo(messageString);
			// Unlike a split with limit -1, StringTokenizer skips empty fields. In
			// "X~12~34~00~~5~…" the empty acquirer count vanishes, and every later field is read
			// one position early. A missing trailing field then surfaces as a null check below or
			// as a parse error.
			StringTokenizer tokenizedMessage = new StringTokenizer(messageString, BuyLineConst.MESSAGE_DELIMITER);
			if (tokenizedMessage != null) {
				int tokenCount = 1;
				while (tokenizedMessage.hasMoreTokens()) {
					if (tokenCount == MES_TYP_POS) {
						String messageType = tokenizedMessage.nextToken();
						// Both currency total (X) and batch total (T) replies are accepted, since
						// a batch total enquiry also returns this layout.
						if((!messageType.equals(BuyLineConst.CURR_MESSAGE)) && (!messageType.equals(BuyLineConst.BATT_MESSAGE)) ) {
							throw new TmsParseException("BuyLineCurrencyTotalResponse create : the message string passed in is not a Curreny Total or Batch Total response ");
						}
					} else if (tokenCount == OPS_ID_POS) {
						try {
							// An empty token never reaches here, but non-digits or values beyond
							// the Integer range are rethrown as TmsParseException.
							dataOpsId = new Integer(tokenizedMessage.nextToken());
						}catch(NumberFormatException nfex) {
							throw new TmsParseException("BuyLineCurrencyTotalResponse create : OpsId must be an Integer : " + nfex.getMessage());
						}
					} else if (tokenCount == SEQ_NUM_POS) {
						try {
							dataSequneceNumber = new Integer(tokenizedMessage.nextToken());
						}catch(NumberFormatException nfex) {
							throw new TmsParseException("BuyLineCurrencyTotalResponse create : SequneceNumber must be an Integer : " + nfex.getMessage());
						}
					} else if (tokenCount == RES_COD_POS) {
						dataResponseCode = tokenizedMessage.nextToken();
					} else if (tokenCount == ACQ_CNT_POS) {
						try {
							dataResponseAcquirerCount = new Integer(tokenizedMessage.nextToken());
						}catch(NumberFormatException nfex) {
							throw new TmsParseException("BuyLineCurrencyTotalResponse create : Acquirer Count must be an Integer : " + nfex.getMessage());
						}
					} else if (tokenCount == TOT_CNT_POS) {
						try {
							dataResponseTotalCount = new Integer(tokenizedMessage.nextToken());
						}catch(NumberFormatException nfex) {
							throw new TmsParseException("BuyLineCurrencyTotalResponse create : Total Count must be an Integer : " + nfex.getMessage());
						}
					} else if (tokenCount == TOT_VAL_POS) {
						try {
							// A total value above 2147483647 cannot be held in an Integer and
							// fails here as a parse error.
							dataResponseTotalValue = new Integer(tokenizedMessage.nextToken());
						}catch(NumberFormatException nfex) {
							throw new TmsParseException("BuyLineCurrencyTotalResponse create : Total Value must be an Integer : " + nfex.getMessage());
						}
					} else if (tokenCount == AUT_FLG_POS) {
						// The flag needs no separate null check. Currency at position nine can
						// only be read after a flag token at position eight.
						dataResponseAutomaticFlag = tokenizedMessage.nextToken();
					} else if (tokenCount == CUR_TXT_POS) {
						try {
							dataResponseCurrency = new Integer(tokenizedMessage.nextToken());
						}catch(NumberFormatException nfex) {
							throw new TmsParseException("BuyLineCurrencyTotalResponse create : Currency must be an Integer : " + nfex.getMessage());
						}
					} else {
						// skip any extra fields so the loop keeps advancing
						tokenizedMessage.nextToken();
					}
					tokenCount++;
				}
				// These checks fire when the message has fewer than nine non-empty fields. Fields
				// after the ninth are read and ignored.
				if (dataOpsId == null) {
					throw new TmsParseException("BuyLineCurrencyTotalResponse create : OpsId was null after tokenizing message string");
				}
				if (dataSequneceNumber == null) {
					throw new TmsParseException("BuyLineCurrencyTotalResponse create : SequneceNumber was null after tokenizing message string");
				}
				if (dataResponseCode == null) {
					throw new TmsParseException("BuyLineCurrencyTotalResponse create : ResponseCode was null after tokenizing message string");
				}
				if (dataResponseAcquirerCount == null) {
					throw new TmsParseException("BuyLineCurrencyTotalResponse create : Acquirer Count was null after tokenizing message string");
				}
				if (dataResponseTotalCount == null) {
					throw new TmsParseException("BuyLineCurrencyTotalResponse create : Total Count was null after tokenizing message string");
				}
				if (dataResponseTotalValue == null) {
					throw new TmsParseException("BuyLineCurrencyTotalResponse create : Total Value null after tokenizing message string");
				}
				if (dataResponseCurrency == null) {
					throw new TmsParseException("BuyLineCurrencyTotalResponse create : Currency was null after tokenizing message string");
				}
			}
		} else {
			throw new TmsParseException("BuyLineEnquiryResponse create : You cannot create a response from a null message string");
		}
	}

	/**
	 * This returns the message string with the control information added.
	 * 
	 * @return String
	 */
	public String toString() {
		// The type is always written as X, so a parsed batch total (T) is written back as a
		// currency total.
		String result = BuyLineConst.CURR_MESSAGE;
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataOpsId.toString());
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataSequneceNumber.toString());
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataResponseCode);
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataResponseAcquirerCount.toString());
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataResponseTotalCount.toString());
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataResponseTotalValue.toString());
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataResponseAutomaticFlag);
		result = result.concat(BuyLineConst.MESSAGE_DELIMITER).concat(dataResponseCurrency.toString());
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

	public Integer getResponseAcquirerCount() {
		return dataResponseAcquirerCount;
	}

	public Integer getResponseTotalCount() {
		return dataResponseTotalCount;
	}

	public Integer getResponseTotalValue() {
		return dataResponseTotalValue;
	}

	public Integer getResponseCurrency() {
		return dataResponseCurrency;
	}
}
