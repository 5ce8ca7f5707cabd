package nz.co.k.tms.billing.settlement.buyline;

import java.util.ArrayList;
import java.util.StringTokenizer;

import nz.co.k.tms.exception.TmsParseException;

/**
 * Description:  Core representation of a BuyLine batch listing response.
 *               Can receive messages from Buyline and return the data in the message in an organised set of objects.
 */
public class BuyLineBatchListingResponse {

	private ArrayList dataAcquirerTotals = new ArrayList();
	private ArrayList dataCurrencyTotals = new ArrayList();
	private ArrayList dataDetails = new ArrayList();


	/**
	 * Create a message from a string of data sent back from Buyline.
	 * 
	 * @param    messageString original message received from Buyline.
	 * @throws   TmsParseException, if the string is null or a message data component cannot be handled by this program.
	 */
	public BuyLineBatchListingResponse(String messageString) 
		throws TmsParseException
	{
		// An empty string yields no sub-messages and empty lists, not an exception.
		if (messageString != null) {
			// Sub-messages are split on the ETX character
			StringTokenizer tokenizedMessage = new StringTokenizer(messageString, BuyLineConst.MESSAGE_END);
			if (tokenizedMessage != null) {
				while (tokenizedMessage.hasMoreTokens()) {
					// The end marker consumed by the tokenizer is added back, so each sub-message
					// is whole again before control info is removed and before it is passed on.
					String subMessage = tokenizedMessage.nextToken() + BuyLineConst.MESSAGE_END;
					String subMessageString = BuyLineHelper.removeBuyLineControlInfo(subMessage);
					// A sub-message whose control info cannot be removed is skipped without error.
					if (subMessageString != null) {
						// Only the first token is read, to choose the type; the whole sub-message
						// goes to the matching parser.
						StringTokenizer subTokenizedMessage = new StringTokenizer(subMessageString, "~");
						if (subTokenizedMessage.hasMoreTokens()) {
							String subMessageType = subTokenizedMessage.nextToken();
							// Q makes an acquirer total, D or E a detail, X or L a currency total;
							// any other type is ignored.
							if (subMessageType.equals("Q")) {
								BuyLineAcquirerTotalResponse currentBuyLineAcquirerTotalResponse = new BuyLineAcquirerTotalResponse(subMessage);
								dataAcquirerTotals.add(currentBuyLineAcquirerTotalResponse);
							}
							else if (subMessageType.equals("D") || subMessageType.equals("E")) {
								BuyLineListingDetailResponse currentBuyLineListingDetailResponse = new BuyLineListingDetailResponse(subMessage);
								dataDetails.add(currentBuyLineListingDetailResponse);
							}
							else if (subMessageType.equals("X")
								|| subMessageType.equals("L")) {
								BuyLineCurrencyTotalResponse currentBuyLineCurrencyTotalResponse = new BuyLineCurrencyTotalResponse(subMessage);
								dataCurrencyTotals.add(currentBuyLineCurrencyTotalResponse);
							}
						}
					}
				}
			}
		}
		else {
			throw new TmsParseException("BuyLineBatchListingResponse create : You cannot create a response from a null message string");
		}
	}

	
	/**
	 * Get the number of acquirer totals received in the message.
	 * 
	 * @return   int, number of acquirer totals received.
	 */
	public int getAcquirerTotalsCount() {
		return dataAcquirerTotals.size();
	}

	/**
	 * Get the number of currency totals received in the message.
	 * 
	 * @return   int Currency total count
	 */
	public int getCurrencyTotalsCount() {
		return dataCurrencyTotals.size();
	}

	/**
	 * Get the number of details received in the message.
	 * 
	 * @return   int Details count
	 */
	public int getDetailsCount() {
		return dataDetails.size();
	}

	/**
	 * Get the acquirer totals received in the message.
	 * 
	 * @return   ArrayList of all the acquirer totals received, or null if there are none
	 */
	public ArrayList getAcquirerTotals() {
		// An empty list is returned as null while the count is 0; a non-empty list is the internal
		// one, so changes to it change this response.
		if (dataAcquirerTotals.isEmpty()) {
			return null;
		}
		else {
			return dataAcquirerTotals;
		}
	}

	/**
	 * Get the currency totals received in the message.
	 * 
	 * @return   ArrayList of all the currency totals received, or null if there are none.
	 */
	public ArrayList getCurrencyTotals() {
		if (dataCurrencyTotals.isEmpty()) {
			return null;
		}
		else {
			return dataCurrencyTotals;
		}
	}

	/**
	 * Get the detail records received in the message.
	 * 
	 * @return   ArrayList of all the detail records received, or null if there are none.
	 */
	public ArrayList getDetails() {
		if (dataDetails.isEmpty()) {
			return null;
		}
		else {
			return dataDetails;
		}
	}
}
