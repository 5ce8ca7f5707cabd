/*
 * Models a listing detail response: nine tilde-separated BuyLine tokens inside the frame that
 * BuyLineHelper adds and removes. It follows the same pattern as BuyLineEnquiryResponse, with two
 * differences. Token five is kept as a message type rather than checked, and token eight is kept
 * as a text sequence number rather than a status. One constructor validates seven supplied values
 * against BuyLineConst maxima and fixes the type at "L". The other parses a framed string by token
 * position and then requires all eight fields to be set. toString writes the fields back in parse
 * order behind a leading "E" and re-frames them.
 */
package nz.co.k.tms.billing.settlement.buyline;

import java.util.StringTokenizer;

import nz.co.k.tms.exception.TmsParseException;

public class BuyLineListingDetailResponse
{
//	Fields
	private Integer dataOpsId = null;
	/**
	 * All fields start null so that the string constructor can detect tokens that were never
	 * supplied.
	 */
	private Integer dataSequneceNumber = null;
	private String dataResponseCode = null;
	/**
	 * Set to "L" by the field constructor but taken verbatim from token five by the string
	 * constructor, so a parsed object keeps whatever type the message carried.
	 */
	private String dataResponseMessageType = null;
	private Integer dataResponseAmount = null;
	private Long dataResponseCardNumber = null;
	/**
	 * Kept as a String rather than an Integer, so the value is stored exactly as given, including
	 * any leading zeros.
	 */
	private String dataResponseSequenceNumber = null;
	private Integer dataResponseCurrency = null;
	
/**
*	Fields marking where in the message string the tokens we are extracting are.
*/
		private static final int MES_TYP_POS = 0x01;
		private static final int OPS_ID_POS = 0x02;
		private static final int SEQ_NUM_POS = 0x03;
		private static final int RES_COD_POS = 0x04;
		private static final int RES_MT_POS = 0x05;
		private static final int RES_AMT_POS = 0x06;
		private static final int RES_CDN_POS = 0x07;
		private static final int RES_SEQ_POS = 0x08;
		private static final int RES_CUR_POS = 0x09;
	
	/**
	 * Each value's text length is compared with its BuyLineConst maximum before it is stored; the
	 * first one over the limit throws TmsParseException. Null arguments throw NullPointerException
	 * from toString or length. The message type is not a parameter.
	 */
	public BuyLineListingDetailResponse(Integer opsId, Integer sequneceNumber, String responseCode,
									Integer responseAmount, Long responseCardNumber, String responseSequenceNumber,
									Integer responseCurrency)
									throws TmsParseException
	{
		if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen)
		{
			throw (new TmsParseException(new StringBuffer("BuyLineListingDetailResponse: The OPS ID :").append(opsId.toString()).append(": is longer than the allowed maximum of :").append(BuyLineConst.OpsIdMaxLen).append(":").toString() ));
		}
		dataOpsId = opsId;
		if (sequneceNumber.toString().length() > BuyLineConst.SequenceNumberMaxLen)
		{
			throw (new TmsParseException(new StringBuffer("BuyLineListingDetailResponse: The Sequnece Number :").append(sequneceNumber.toString()).append(": is longer than the allowed maximum of :").append(BuyLineConst.SequenceNumberMaxLen).append(":").toString() ));
		}
		dataSequneceNumber = sequneceNumber;
		if (responseCode.length() > BuyLineConst.ResponseCodeMaxLen)
		{
			throw (new TmsParseException(new StringBuffer("BuyLineListingDetailResponse: The Response Code :").append(responseCode).append(": is longer than the allowed maximum of :").append(BuyLineConst.ResponseCodeMaxLen).append(":").toString() ));
		}
		dataResponseCode = responseCode;
		// Fixed at "L" whatever the other arguments are; only the string constructor can produce
		// another type.
		dataResponseMessageType = "L";
		if (responseAmount.toString().length() > BuyLineConst.AmountMaxLen)
		{
			throw (new TmsParseException(new StringBuffer("BuyLineListingDetailResponse: The Amount :").append(responseAmount.toString()).append(": is longer than the allowed maximum of :").append(BuyLineConst.AmountMaxLen).append(":").toString() ));
		}
		dataResponseAmount = responseAmount;
		if (responseCardNumber.toString().length() > BuyLineConst.CardNumberMaxLen)
		{
			throw (new TmsParseException(new StringBuffer("BuyLineListingDetailResponse: The Card Number :").append(responseCardNumber.toString()).append(": is longer than the allowed maximum of :").append(BuyLineConst.CardNumberMaxLen).append(":").toString() ));
		}
		dataResponseCardNumber = responseCardNumber;
		// The length of the string is measured directly, so "000042" counts all six characters,
		// whereas the Integer sequence number above counts only its digits.
		if (responseSequenceNumber.length() > BuyLineConst.SequenceNumberMaxLen)
		{
			throw (new TmsParseException(new StringBuffer("BuyLineListingDetailResponse: The Sequence Number :").append(responseSequenceNumber).append(": is longer than the allowed maximum of :").append(BuyLineConst.SequenceNumberMaxLen).append(":").toString() ));
		}
		dataResponseSequenceNumber = responseSequenceNumber;
		if (responseCurrency.toString().length() > BuyLineConst.CurrencyMaxLen)
		{
			throw (new TmsParseException(new StringBuffer("BuyLineListingDetailResponse: The Currency :").append(responseCurrency.toString()).append(": is longer than the allowed maximum of :").append(BuyLineConst.CurrencyMaxLen).append(":").toString() ));
		}
		dataResponseCurrency = responseCurrency;
	}
	
	/**
	 * The frame is removed, each token is assigned by its position, and then all eight fields must
	 * be non-null. A wrong first token, a non-numeric value or a missing token each raise
	 * TmsParseException. Tokens beyond the ninth are read and ignored.
	 */
	public BuyLineListingDetailResponse(String messageString)
									throws TmsParseException
	{
		/**
		*	Check if null first
		*/
		if (messageString != null)
		{
			/**
			*	First I need to strip off the buyline control info (the STX, length and ETX).
			*/
			messageString = BuyLineHelper.removeBuyLineControlInfo(messageString);
			/**
			*	We tokenize the string making the tilda (~) a delimiter.
			*/
			StringTokenizer tokenizedMessage = new StringTokenizer(messageString,"~");
			
			if (tokenizedMessage != null)
			{
				/**
				*	Position counter.
				*/
				int tokenCount = 1;
				/**
				*	Now process the tokenized string until we have no more tokens
				*/
				while (tokenizedMessage.hasMoreTokens())
				{
					/**
					*	The first token is the message type and must be "E".
					*/
					if ( tokenCount == MES_TYP_POS )
					{
						// toString also starts its output with "E", so its output passes this
						// check.
						if (!tokenizedMessage.nextToken().equals("E"))
						{
							throw (new TmsParseException("BuyLineListingDetailResponse create : the message string passed in is not an Enquiry response "));
						}
					}
					else
					if (tokenCount == OPS_ID_POS)
					{
						try
						{
							// Adjacent tildes give no empty token, so a blank field moves the
							// later values one position left and usually breaks one of these
							// numeric conversions.
							dataOpsId = new Integer(tokenizedMessage.nextToken());
						}
						catch (NumberFormatException nfex)
						{
							throw (new TmsParseException(new StringBuffer("BuyLineListingDetailResponse create : OpsId must be an Integer : ").append(nfex.getMessage()).toString() ));
						}
					}
					else
					if (tokenCount == SEQ_NUM_POS)
					{
						try
						{
							// Every branch consumes exactly one token, which keeps tokenCount
							// matched to the tokenizer's position.
							dataSequneceNumber = new Integer(tokenizedMessage.nextToken());
						}
						catch (NumberFormatException nfex)
						{
							throw (new TmsParseException(new StringBuffer("BuyLineListingDetailResponse create : SequneceNumber must be an Integer : ").append(nfex.getMessage()).toString() ));
						}
					}
					else
					if (tokenCount == RES_COD_POS)
					{
						dataResponseCode = tokenizedMessage.nextToken();
					}
					else
					/**
					*	5th place is the response message type.
					*/
					if (tokenCount == RES_MT_POS)
					{
						// Any text is accepted here; only its presence is checked after the loop.
						dataResponseMessageType = tokenizedMessage.nextToken();
					}
					else
					if (tokenCount == RES_AMT_POS)
					{
						try
						{
							dataResponseAmount = new Integer(tokenizedMessage.nextToken());
						}
						catch (NumberFormatException nfex)
						{
							throw (new TmsParseException(new StringBuffer("BuyLineListingDetailResponse create : Amount must be an Integer : ").append(nfex.getMessage()).toString() ));
						}
					}
					else
					if (tokenCount == RES_CDN_POS)
					{
						try
						{
							// Card numbers are converted as Long, so values longer than an Integer
							// can hold still parse.
							dataResponseCardNumber = new Long(tokenizedMessage.nextToken());
						}
						catch (NumberFormatException nfex)
						{
							throw (new TmsParseException(new StringBuffer("BuyLineListingDetailResponse create : Card Number must be an Integer : ").append(nfex.getMessage()).toString() ));
						}
					}
					else
					if (tokenCount == RES_SEQ_POS)
					{
						// Stored as raw text without conversion or length check, so non-digit
						// values are accepted.
						dataResponseSequenceNumber = tokenizedMessage.nextToken();
					}
					else
					if (tokenCount == RES_CUR_POS)
					{
						try
						{
							dataResponseCurrency = new Integer(tokenizedMessage.nextToken());
						}
						catch (NumberFormatException nfex)
						{
							throw (new TmsParseException(new StringBuffer("BuyLineListingDetailResponse create : Currency must be an Integer : ").append(nfex.getMessage()).toString() ));
						}
					}
					else
					{
						// skip any extra fields so the loop keeps advancing
						tokenizedMessage.nextToken();
					}
					/**
					*	Increment the token count
					*/
					tokenCount++;
				}
				/**
				*	Last thing to do here is to check that the mandatory fields are set.
				*/
				if (dataOpsId == null)
				{
					throw (new TmsParseException("BuyLineListingDetailResponse create : OpsId was null after tokenizing message string"));
				}
				if (dataSequneceNumber == null)
				{
					throw (new TmsParseException("BuyLineListingDetailResponse create : SequneceNumber was null after tokenizing message string"));
				}
				if (dataResponseCode == null)
				{
					throw (new TmsParseException("BuyLineListingDetailResponse create : ResponseCode was null after tokenizing message string"));
				}
				if (dataResponseMessageType == null)
				{
					throw (new TmsParseException("BuyLineListingDetailResponse create : Response Message Type was null after tokenizing message string"));
				}
				// A message ending after its fifth token, such as "E~12~34~OK~L", sets the first
				// four fields, so this is the first check to fail.
				if (dataResponseAmount == null)
				{
					throw (new TmsParseException("BuyLineListingDetailResponse create : Amount was null after tokenizing message string"));
				}
				if (dataResponseCardNumber == null)
				{
					throw (new TmsParseException("BuyLineListingDetailResponse create : Customer Card Number was null after tokenizing message string"));
				}
				if (dataResponseSequenceNumber == null)
				{
					throw (new TmsParseException("BuyLineListingDetailResponse create : Sequence Number was null after tokenizing message string"));
				}
				if (dataResponseCurrency == null)
				{
					throw (new TmsParseException("BuyLineListingDetailResponse create : Currency was null after tokenizing message string"));
				}
			}
		}
		else
		{
			throw (new TmsParseException("BuyLineEnquiryResponse create : You cannot create a response from a null message string"));
		}
	}
	
	/**
	 * Emits "E" first and then the eight fields in parse order. For an object built by the field
	 * constructor, token five is "L". The body starts with "E~", so it is never blank and framing
	 * does not return null.
	 */
	public String toString()
	{
		String result = "E";
		result = result.concat("~");
		result = result.concat(dataOpsId.toString());
		result = result.concat("~");
		result = result.concat(dataSequneceNumber.toString());
		result = result.concat("~");
		result = result.concat(dataResponseCode);
		result = result.concat("~");
		result = result.concat(dataResponseMessageType);
		result = result.concat("~");
		result = result.concat(dataResponseAmount.toString());
		result = result.concat("~");
		result = result.concat(dataResponseCardNumber.toString());
		result = result.concat("~");
		result = result.concat(dataResponseSequenceNumber);
		result = result.concat("~");
		result = result.concat(dataResponseCurrency.toString());
		
		result = BuyLineHelper.addBuyLineControlInfo(result);
		
		return result;
	}

	public Integer getOpsId()
	{
		return dataOpsId;
	}

	public Integer getSequneceNumber()
	{
		return dataSequneceNumber;
	}

	public String getResponseCode()
	{
		return dataResponseCode;
	}

	public String getResponseMessageType()
	{
		return dataResponseMessageType;
	}

	public Integer getResponseAmount()
	{
		return dataResponseAmount;
	}

	public Long getResponseCardNumber()
	{
		return dataResponseCardNumber;
	}

	/**
	 * Returns the value from token eight, the same string passed in as responseSequenceNumber.
	 */
	public String getResponseStatus()
	{
		return dataResponseSequenceNumber;
	}

	public Integer getResponseCurrency()
	{
		return dataResponseCurrency;
	}
}
