package nz.co.k.tms.billing.settlement.buyline;

import java.io.IOException;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.utility.FileQueue;
import nz.co.k.tms.utility.LogHelper;
import nz.co.k.tms.utility.TmsPropertyHelper;

import org.apache.log4j.Level;

/**
 * BuyLineVoidMessageHandler: places void messages on the BuyLine void queue
 */
public class BuyLineVoidMessageHandler {

	/**
	 * BuyLineVoidMessageHandler::sendMessageToQueue
	 * 
	 * @param message
	 */
	public static void sendMessageToQueue(String message) {

		// load the properties
		TmsPropertyHelper tmsProperties = new TmsPropertyHelper();

		// Properties are loaded on every call. Failures are logged and not rethrown, so the caller
		// gets no sign that the message was not queued and has nothing to retry from.
		try {
			tmsProperties.load();

			FileQueue voidQueue = new FileQueue(tmsProperties.BuyLineVoidQueueBase);
			String voidMessageFileName = voidQueue.put(message);

			LogHelper.getBuyLineLogger().log(
					Level.INFO,
					new StringBuffer(">>>> The file :").append(voidMessageFileName).append(
							": was placed on the BuyLine void queue.").toString());

		} catch (IOException ioe) {
			// we failed to put it on the queue
			LogHelper.getBuyLineLogger().log(
					Level.ERROR,
					new StringBuffer(
							"The following error occured while trying to place a file on the BuyLine void queue. Details :")
							.append(ioe.toString()).toString());
		} catch (TmsGeneralException tmsge) {
			// we failed to put it on the queue
			LogHelper.getBuyLineLogger().log(
					Level.ERROR,
					new StringBuffer(
							"The following error occured while trying to place a file on the BuyLine void queue. Details :")
							.append(tmsge.toString()).toString());
		}
	}

}
