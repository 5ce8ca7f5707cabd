package nz.co.k.tms.billing.settlement.buyline;

import java.util.ArrayList;
import java.util.StringTokenizer;

import nz.co.k.tms.exception.TmsParseException;

/**
 * Description:  Core representation of a BuyLine batch totals response.
 *               Can receive messages from Buyline and return the data in the message in an organised set of objects.
 */
public class BuyLineBatchTotalsResponse {

	private ArrayList dataAcquirerTotals = new ArrayList();
	private ArrayList dataCurrencyTotals = new ArrayList();


	/**
	 * Gather the data sent back in a string from Buyline, and split it up into constituent parts.
	 * 
	 * @param    messageString message sent from Buyline.
	 * @throws   TmsParseException, if the string is null or a component of the response cannot be handled by this program.
	 */
	public BuyLineBatchTotalsResponse(String messageString) 
		throws TmsParseException
	{
		// An empty string yields no sub-messages and empty lists, not an exception.
		// StringTokenizer drops empty tokens, so adjacent end markers add nothing.
		if (messageString != null) {
			// Sub-messages are split on the ETX character
			StringTokenizer tokenizedMessage = new StringTokenizer(messageString, BuyLineConst.MESSAGE_END);
			if (tokenizedMessage != null) {
				while (tokenizedMessage.hasMoreTokens()) {
					// The end marker consumed by the tokenizer is added back, so each sub-message
					// is passed on whole.
					String subMessage = tokenizedMessage.nextToken() + BuyLineConst.MESSAGE_END;
					String subMessageString = BuyLineHelper.removeBuyLineControlInfo(subMessage);
					if (subMessageString != null) {
						StringTokenizer subTokenizedMessage = new StringTokenizer(subMessageString, "~");
						if (subTokenizedMessage.hasMoreTokens()) {
							String subMessageType = subTokenizedMessage.nextToken();
							// Q makes an acquirer total, X or T a currency total; D, E and any
							// other type are ignored here.
							if (subMessageType.equals("Q")) {
								BuyLineAcquirerTotalResponse currentBuyLineAcquirerTotalResponse = new BuyLineAcquirerTotalResponse(subMessage);
								dataAcquirerTotals.add(currentBuyLineAcquirerTotalResponse);
							}
							else if (subMessageType.equals("X")
									|| subMessageType.equals("T")) {
								BuyLineCurrencyTotalResponse currentBuyLineCurrencyTotalResponse = new BuyLineCurrencyTotalResponse(subMessage);
								dataCurrencyTotals.add(currentBuyLineCurrencyTotalResponse);
							}
						}
					}
				}
			}
		}
		else {
			throw new TmsParseException("BuyLineBatchTotalsResponse create : You cannot create a response from a null message string");
		}
	}

	
	/**
	 * Get the number of acquirer totals received.
	 * 
	 * @return   int, number of acquirer totals sent back in the message from Buyline
	 */
	public int getAcquirerTotalsCount() {
		return dataAcquirerTotals.size();
	}

	/**
	 * Get the number of currency totals received.
	 * 
	 * @return   int, number of currency totals received
	 */
	public int getCurrencyTotalsCount() {
		return dataCurrencyTotals.size();
	}

	/**
	 * Get the acquirer totals objects created from the data received from Buyline.
	 * 
	 * @return   ArrayList of Acquirer totals, or null if there are none
	 */
	public ArrayList getAcquirerTotals() {
		// An empty list is returned as null while the count is 0; otherwise the internal list is
		// returned, so changes to it change this response.
		if (dataAcquirerTotals.isEmpty()) {
			return null;
		}
		else {
			return dataAcquirerTotals;
		}
	}

	/**
	 * Get the currency totals objects created from the data received from Buyline.
	 * 
	 * @return   ArrayList of currency totals, or null if there are none
	 */
	public ArrayList getCurrencyTotals() {
		if (dataCurrencyTotals.isEmpty()) {
			return null;
		}
		else {
			return dataCurrencyTotals;
		}
	}
}
