/*
 * Static helpers for building and reading BuyLine messages. Numbers are turned into fixed-width,
 * zero-filled text using the lengths in BuyLineConst. A message is wrapped in and unwrapped from a
 * frame made of a start marker, a length field and an end marker. Messages can be peeked at by
 * token position without fully parsing them. The next sequence number comes from a counter in the
 * system profile, held behind the GeneralManager bean.
 */
package nz.co.k.tms.billing.settlement.buyline;

import java.rmi.RemoteException;
import java.util.StringTokenizer;

import nz.co.k.tms.billing.ejb.GeneralManager;
import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.utility.EjbHelper;
import nz.co.k.tms.utility.FormatHelper;

public class BuyLineHelper
{
	/**
	 * An Integer drops leading zeros, so they are put back here. Text shorter than the short
	 * expiry length is padded to that length. Text strictly between the short and full lengths is
	 * padded to the full length. Text exactly the short length, or at least the full length, is
	 * returned unchanged. For example, with lengths of 4 and 6, the value 123 gains one zero and
	 * 12345 gains one zero.
	 */
	public static String paddExpiryDate(Integer expiryDateToPadd)
	{
		String result = "";
		
		String expiryDateToPaddTemp = expiryDateToPadd.toString();
		
		if (
						(expiryDateToPaddTemp.length() < BuyLineConst.ShortCardExpiryMaxLen)
					)
		{
			result = FormatHelper.padString('0',(BuyLineConst.ShortCardExpiryMaxLen - expiryDateToPaddTemp.length()),expiryDateToPaddTemp);
		}
		else
		if	(
				(	(expiryDateToPaddTemp.length() > BuyLineConst.ShortCardExpiryMaxLen)
					&&
					(expiryDateToPaddTemp.length() < BuyLineConst.CardExpiryMaxLen)
				)
			)
		{
			result = FormatHelper.padString('0',(BuyLineConst.CardExpiryMaxLen-expiryDateToPaddTemp.length()),expiryDateToPaddTemp);
		}
		else
		{
			result = expiryDateToPaddTemp;
		}
		
		return result;
	}
	
	/**
	 * Adds as many zeros as SequenceNumberMaxLen minus the digit count: if that length were 6, the
	 * value 42 would gain four zeros. paddSettlementNumber does the same with
	 * SettlementNumberMaxLen.
	 */
	public static String paddSequenceNumber(Integer sequneceNumberToPadd)
	{
		return FormatHelper.padString('0',(BuyLineConst.SequenceNumberMaxLen - sequneceNumberToPadd.toString().length()),sequneceNumberToPadd.toString());
	}
	
	public static String paddSettlementNumber(Integer settlementNumberToPadd)
	{
		return FormatHelper.padString('0',(BuyLineConst.SettlementNumberMaxLen - settlementNumberToPadd.toString().length()),settlementNumberToPadd.toString());
	}
	
	/**
	 * The match is exact and case-sensitive, so "ok" or "0" is a failure; a null code throws
	 * NullPointerException from equals.
	 */
	public static boolean isResponseCodeSuccess(String responseCode)
	{
		boolean result = false;
		
		if (
				(responseCode.equals("OK"))
				||
				(responseCode.equals("00"))
			)
		{
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Returns the text between the start marker plus length field and the end marker, or null for
	 * null, blank or too-short input. The length field's digits are skipped, not checked. The
	 * sanity test needs at least one character of body, so a frame of exactly start, length and
	 * end yields null.
	 */
	public static String removeBuyLineControlInfo(String buylineDataMessageToRemoveFrom)
	{
		String result = null;
		
		if
		(
			 	(buylineDataMessageToRemoveFrom != null)
		 		&&
				(! buylineDataMessageToRemoveFrom.trim().equals(""))
		)
		{
			/**
			*	I am assuming the message length is always == 3 positions
			*/
			int startIndex = BuyLineConst.MESSAGE_START.length() + BuyLineConst.MessageLenghtLen;
			/**
			*	ETX comes in length from the end
			*/
			int endIndex = buylineDataMessageToRemoveFrom.length() - BuyLineConst.MESSAGE_END.length();
			/**
			*	Sanity check
			*/
			if
			(
				(startIndex >= 0)
				&&
				(startIndex < endIndex)
				&&
				(endIndex > 0)
				&&
				(endIndex <= buylineDataMessageToRemoveFrom.length())
			)
			{
				// For example, with a one-character start marker, a three-digit length field and a
				// one-character end marker, a ten-character frame keeps characters 4 to 8, which
				// is five characters.
				result = buylineDataMessageToRemoveFrom.substring(startIndex,endIndex);
			}
		}
		
		return (result);
	}
	
	public static String addBuyLineControlInfo(String buylineDataMessageToAddTo)
	{
		String result = null;
		
		if
		(
			 	(buylineDataMessageToAddTo != null)
		 		&&
				(! buylineDataMessageToAddTo.trim().equals(""))
		)
		{
			// The length written counts the whole frame, markers and length field included: a
			// 20-character body with a one-character start, three-digit length and one-character
			// end gives 25, written as "025".
			Integer messageLength = new Integer( buylineDataMessageToAddTo.length() + BuyLineConst.MESSAGE_START.length() + BuyLineConst.MessageLenghtLen + BuyLineConst.MESSAGE_END.length());
			String messageLengthString = FormatHelper.padString('0',(BuyLineConst.MessageLenghtLen - messageLength.toString().length()),messageLength.toString());

			result = new StringBuffer(BuyLineConst.MESSAGE_START).append(messageLengthString).append(buylineDataMessageToAddTo).append(BuyLineConst.MESSAGE_END).toString();
		}
		
		return (result);
	}

	/**
	 * Returns the first token of the unframed body, or null if the frame cannot be removed or the
	 * body is only tildes.
	 */
	public static String getMessageTypeIdentifier(String buylineDataMessageToProcess)
	{
		String result = null;
		
		/**
		*	First I need to strip off the buyline control info (the STX, length and ETX).
		*/
		buylineDataMessageToProcess = removeBuyLineControlInfo(buylineDataMessageToProcess);
		
		if (buylineDataMessageToProcess != null)
		{
			StringTokenizer tokenizedMessage = new StringTokenizer(buylineDataMessageToProcess,"~");
			
			if (
						(tokenizedMessage != null)
						&&
						(tokenizedMessage.hasMoreTokens())
			)
			{
				result = tokenizedMessage.nextToken();
			}
		}
		
		return result;
	}

	/**
	 * Counts tokens from 1 up to BuyLineConst.POS_SEQ_SETTLE_NUM and converts that token. It
	 * returns null both when the message has too few tokens and when the token is not a number.
	 * Empty fields are skipped by StringTokenizer, which shifts the count.
	 */
	public static Integer getMessageSequenceOrSettlementNumber(String buylineDataMessageToProcess)
	{
		Integer result = null;
		
		/**
		*	First I need to strip off the buyline control info (the STX, length and ETX).
		*/
		buylineDataMessageToProcess = removeBuyLineControlInfo(buylineDataMessageToProcess);
		
		if (buylineDataMessageToProcess != null)
		{
			StringTokenizer tokenizedMessage = new StringTokenizer(buylineDataMessageToProcess,"~");
			
			if (tokenizedMessage != null)
			{	
				int tokenCounter = 1;
				while (tokenizedMessage.hasMoreTokens())
				{
					if (tokenCounter == BuyLineConst.POS_SEQ_SETTLE_NUM)
					{
						try
						{
							result = new Integer(tokenizedMessage.nextToken());
						}
						catch (NumberFormatException nfe)
						{
							// A bad number is reported the same way as a missing one, so callers
							// cannot tell the two apart.
							result = null;
						}
						break;
					}
					else
					{
						tokenizedMessage.nextToken();
					}
					tokenCounter++;
				}
			}
		}
		
		return result;
	}
/**
*	Increments the BuyLine sequence number held in the system profile, up to a maximum
*	of 999999. Returns null if the increment fails.
*/ 
	public static Integer getNextSequenceNumber()
	{
		Integer result = null;
		
		// Only RemoteException and TmsGeneralException are caught and turned into the null result;
		// runtime exceptions from the bean lookup or the call still propagate.
		try
		{
			GeneralManager generalManager = EjbHelper.getGeneralManager();
			
			// The ceiling is SequenceNumberMaxLen nines, so the counter always fits the padded
			// sequence field; a length of 4 would give 9999.
			String maxAllowedValueString = FormatHelper.padString('9',BuyLineConst.SequenceNumberMaxLen,"");
			int maxAllowedValue = Integer.parseInt(maxAllowedValueString);
			result = generalManager.incrementSystemProfileValue("BuyLineSeqNum", maxAllowedValue);
		}
		catch (RemoteException re)
		{
		}
		catch (TmsGeneralException tge)
		{
		}
		
		return result;
	}
}
