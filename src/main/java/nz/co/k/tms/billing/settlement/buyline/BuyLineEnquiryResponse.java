/*
 * Models an enquiry response in the BuyLine settlement exchange as nine tilde-separated tokens
 * inside a frame that BuyLineHelper adds and removes. One constructor takes the seven values
 * directly and rejects any whose text is longer than its BuyLineConst maximum. The other strips
 * the frame from a received string, walks the tokens by position, converts the numeric ones and
 * then insists every field was filled. toString reverses the parse, writing "E" at positions one
 * and five around the values and re-framing the result, so its output can be fed back to the
 * string constructor.
 */
package nz.co.k.tms.billing.settlement.buyline;

import java.util.StringTokenizer;

import nz.co.k.tms.exception.TmsParseException;

public class BuyLineEnquiryResponse
{
//	Fields
	private Integer dataOpsId = null;
	/**
	 * All fields start null; the string constructor relies on that to tell which tokens never
	 * arrived.
	 */
	private Integer dataSequneceNumber = null;
	private String dataResponseCode = null;
	private Integer dataResponseAmount = null;
	/**
	 * Held as a Long, whose range of up to 19 digits reaches beyond an Integer's 10, so the parser
	 * converts this token with new Long rather than new Integer.
	 */
	private Long dataResponseCardNumber = null;
	private String dataResponseStatus = null;
	private Integer dataResponseCurrency = null;
	
/**
*	Fields marking where in the message string the tokens we are extracting are.
*/
		private static final int MES_TYP_POS = 0x01;
		/**
		 * These are 1-based token positions compared with tokenCount, which starts at 1; positions
		 * 1 and 5 both carry the message type and map to no field.
		 */
		private static final int OPS_ID_POS = 0x02;
		private static final int SEQ_NUM_POS = 0x03;
		private static final int RES_COD_POS = 0x04;
		private static final int RES_MT_POS = 0x05;
		private static final int RES_AMT_POS = 0x06;
		private static final int RES_CDN_POS = 0x07;
		private static final int RES_STS_POS = 0x08;
		private static final int RES_CUR_POS = 0x09;
	
	/**
	 * Each argument's text length is compared with its BuyLineConst maximum before it is stored,
	 * and the first one over the limit throws TmsParseException naming that field. Numbers are
	 * measured by toString, so a sign counts: -123 is four characters. A null argument throws
	 * NullPointerException from toString or length instead.
	 */
	public BuyLineEnquiryResponse(Integer opsId, Integer sequneceNumber, String responseCode,
									Integer responseAmount, Long responseCardNumber, String responseStatus,
									Integer responseCurrency)
									throws TmsParseException
	{
		if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen)
		{
			throw (new TmsParseException(new StringBuffer("BuyLineEnquiryResponse: The OPS ID :").append(opsId.toString()).append(": is longer than the allowed maximum of :").append(BuyLineConst.OpsIdMaxLen).append(":").toString() ));
		}
		dataOpsId = opsId;
		if (sequneceNumber.toString().length() > BuyLineConst.SequenceNumberMaxLen)
		{
			throw (new TmsParseException(new StringBuffer("BuyLineEnquiryResponse: The Sequnece Number :").append(sequneceNumber.toString()).append(": is longer than the allowed maximum of :").append(BuyLineConst.SequenceNumberMaxLen).append(":").toString() ));
		}
		dataSequneceNumber = sequneceNumber;
		if (responseCode.length() > BuyLineConst.ResponseCodeMaxLen)
		{
			throw (new TmsParseException(new StringBuffer("BuyLineEnquiryResponse: The Response Code :").append(responseCode).append(": is longer than the allowed maximum of :").append(BuyLineConst.ResponseCodeMaxLen).append(":").toString() ));
		}
		dataResponseCode = responseCode;
		if (responseAmount.toString().length() > BuyLineConst.AmountMaxLen)
		{
			throw (new TmsParseException(new StringBuffer("BuyLineEnquiryResponse: The Amount :").append(responseAmount.toString()).append(": is longer than the allowed maximum of :").append(BuyLineConst.AmountMaxLen).append(":").toString() ));
		}
		dataResponseAmount = responseAmount;
		// Only the digits of the Long are counted; any leading zeros on a card number are already
		// lost and do not count towards the maximum.
		if (responseCardNumber.toString().length() > BuyLineConst.CardNumberMaxLen)
		{
			throw (new TmsParseException(new StringBuffer("BuyLineEnquiryResponse: The Card Number :").append(responseCardNumber.toString()).append(": is longer than the allowed maximum of :").append(BuyLineConst.CardNumberMaxLen).append(":").toString() ));
		}
		dataResponseCardNumber = responseCardNumber;
		if (responseStatus.length() > BuyLineConst.StatusMaxLen)
		{
			throw (new TmsParseException(new StringBuffer("BuyLineEnquiryResponse: The Status :").append(responseStatus).append(": is longer than the allowed maximum of :").append(BuyLineConst.StatusMaxLen).append(":").toString() ));
		}
		dataResponseStatus = responseStatus;
		if (responseCurrency.toString().length() > BuyLineConst.CurrencyMaxLen)
		{
			throw (new TmsParseException(new StringBuffer("BuyLineEnquiryResponse: The Currency :").append(responseCurrency.toString()).append(": is longer than the allowed maximum of :").append(BuyLineConst.CurrencyMaxLen).append(":").toString() ));
		}
		dataResponseCurrency = responseCurrency;
	}
	
	/**
	 * Parsing runs in three stages: remove the frame, assign each token by its position, then
	 * require all seven fields to be non-null. Any failure, whether wrong message type, a
	 * non-numeric value or a missing field, surfaces as TmsParseException.
	 */
	public BuyLineEnquiryResponse(String messageString)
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
			// A null here means the text was blank or no longer than the start marker, length
			// field and end marker together.
			if (messageString == null)
			{
				throw (new TmsParseException("BuyLineEnquiryResponse create : the message string passed in is too short to be an Enquiry response "));
			}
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
					*	The first token is the message type and must be an enquiry.
					*/
					if ( tokenCount == MES_TYP_POS )
					{
						// Every branch calls nextToken exactly once, which keeps tokenCount in
						// step with the tokenizer; a branch that did not consume a token would
						// keep seeing the same one.
						if (!tokenizedMessage.nextToken().equals("E"))
						{
							throw (new TmsParseException("BuyLineEnquiryResponse create : the message string passed in is not an Enquiry response "));
						}
					}
					else
					if (tokenCount == OPS_ID_POS)
					{
						try
						{
							// StringTokenizer merges adjacent tildes and returns no empty tokens,
							// so an empty field shifts the later ones left: for "E~12~~OK~..." the
							// token "OK" arrives at position 3 and fails this kind of Integer
							// conversion.
							dataOpsId = new Integer(tokenizedMessage.nextToken());
						}
						catch (NumberFormatException nfex)
						{
							throw (new TmsParseException(new StringBuffer("BuyLineEnquiryResponse create : OpsId must be an Integer : ").append(nfex.getMessage()).toString() ));
						}
					}
					else
					if (tokenCount == SEQ_NUM_POS)
					{
						try
						{
							dataSequneceNumber = new Integer(tokenizedMessage.nextToken());
						}
						catch (NumberFormatException nfex)
						{
							throw (new TmsParseException(new StringBuffer("BuyLineEnquiryResponse create : SequneceNumber must be an Integer : ").append(nfex.getMessage()).toString() ));
						}
					}
					else
					if (tokenCount == RES_COD_POS)
					{
						// Kept as raw text; BuyLineHelper.isResponseCodeSuccess can test it and
						// accepts only "OK" or "00".
						dataResponseCode = tokenizedMessage.nextToken();
					}
					else
					/**
					*	5th place should be the same message type again and must also be an enquiry.
					*/
					if (tokenCount == RES_MT_POS)
					{
						if (!tokenizedMessage.nextToken().equals("E"))
						{
							throw (new TmsParseException("BuyLineEnquiryResponse create : the message string passed in is not an Enquiry response "));
						}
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
							throw (new TmsParseException(new StringBuffer("BuyLineEnquiryResponse create : Amount must be an Integer : ").append(nfex.getMessage()).toString() ));
						}
					}
					else
					if (tokenCount == RES_CDN_POS)
					{
						try
						{
							// A value beyond the Long range fails here with NumberFormatException
							// just as non-digits do.
							dataResponseCardNumber = new Long(tokenizedMessage.nextToken());
						}
						catch (NumberFormatException nfex)
						{
							throw (new TmsParseException(new StringBuffer("BuyLineEnquiryResponse create : Card Number must be an Integer : ").append(nfex.getMessage()).toString() ));
						}
					}
					else
					if (tokenCount == RES_STS_POS)
					{
						// Stored as received, without the StatusMaxLen check the field constructor
						// applies.
						dataResponseStatus = tokenizedMessage.nextToken();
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
							throw (new TmsParseException(new StringBuffer("BuyLineEnquiryResponse create : Currency must be an Integer : ").append(nfex.getMessage()).toString() ));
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
					throw (new TmsParseException("BuyLineEnquiryResponse create : OpsId was null after tokenizing message string"));
				}
				if (dataSequneceNumber == null)
				{
					throw (new TmsParseException("BuyLineEnquiryResponse create : SequneceNumber was null after tokenizing message string"));
				}
				if (dataResponseCode == null)
				{
					throw (new TmsParseException("BuyLineEnquiryResponse create : ResponseCode was null after tokenizing message string"));
				}
				// A message cut off after four tokens, such as "E~12~34~OK", sets the first three
				// fields, so this is the first check to fail.
				if (dataResponseAmount == null)
				{
					throw (new TmsParseException("BuyLineEnquiryResponse create : Amount was null after tokenizing message string"));
				}
				if (dataResponseCardNumber == null)
				{
					throw (new TmsParseException("BuyLineEnquiryResponse create : Customer CardNumber was null after tokenizing message string"));
				}
				if (dataResponseStatus == null)
				{
					throw (new TmsParseException("BuyLineEnquiryResponse create : Status was null after tokenizing message string"));
				}
				if (dataResponseCurrency == null)
				{
					throw (new TmsParseException("BuyLineEnquiryResponse create : Currency was null after tokenizing message string"));
				}
			}
		}
		else
		{
			// Null input is rejected up front, before the helper is called.
			throw (new TmsParseException("BuyLineEnquiryResponse create : You cannot create a response from a null message string"));
		}
	}
	
	/**
	 * Builds the nine-token body in the parser's order and then adds the frame. The body always
	 * starts with "E~", so it is never blank and the framing call never returns null here; both
	 * constructors guarantee the fields are non-null.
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
		// The type "E" is written a second time as token five, which the parser checks at
		// RES_MT_POS.
		result = result.concat("~").concat("E");
		result = result.concat("~");
		result = result.concat(dataResponseAmount.toString());
		result = result.concat("~");
		result = result.concat(dataResponseCardNumber.toString());
		result = result.concat("~");
		result = result.concat(dataResponseStatus);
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

	public Integer getResponseAmount()
	{
		return dataResponseAmount;
	}

	/**
	 * Returns the card number as a Long, so any leading zeros it had on the wire are gone.
	 */
	public Long getResponseCardNumber()
	{
		return dataResponseCardNumber;
	}

	public String getResponseStatus()
	{
		return dataResponseStatus;
	}

	public Integer getResponseCurrency()
	{
		return dataResponseCurrency;
	}
}
