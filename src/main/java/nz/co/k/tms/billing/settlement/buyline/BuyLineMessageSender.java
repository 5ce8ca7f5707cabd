package nz.co.k.tms.billing.settlement.buyline;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.utility.LogHelper;
import nz.co.k.tms.utility.TmsPropertyHelper;

import org.apache.log4j.Level;

/**
 *  BuyLineMessageSender is a class that will be used to send messages to BuyLine
 *  via sockets. Could possibly consider this class being where other network
 *  devices
 *  hook into
 *
 *  It will both a set of methods that will be used to communicate with BuyLine
 *
 *
 */
public class BuyLineMessageSender {


   //HOLDS tms properties
   private static TmsPropertyHelper tmsProperties = null;


/**
 *  sendMessage will send a message to BuyLine, obeying the buyline system status
 *  configured in tms.properties.
 *
 *
 * @param  messageToSend                  send to BuyLine
 * @param  obeyStatus                     whether the configured BuyLine server status is applied
 * @return                                BuyLine returns
 * @exception  IOException                if socket messes up
 * @exception  SocketTimeoutException     if sending to buyline and things timeout
 * @exception  TmsGeneralException        if there is a problem with settlement
 */
   public static String sendMessage(String messageToSend, boolean obeyStatus) throws IOException,
      																				SocketTimeoutException,
      																				TmsGeneralException{

		//------------------------------
		// checking
		//------------------------------

		// If tmsProperties has NOT been loaded yet, then we must
		// load them - any exception gets thrown out
		if ( tmsProperties == null ){
			// Loaded once and then shared by every later call from either method, since the helper
			// is held in a static field.
			tmsProperties = new TmsPropertyHelper();
			try{
				tmsProperties.load();
			} catch ( TmsGeneralException tmsgex ){
				LogHelper.getBuyLineLogger().log(Level.FATAL,
					new StringBuffer("BuyLineMessageSender failed to load ")
					.append("TmsProperties file:")
					.append("/config/application/tms.properties")
					.append(": details :")
					.append(tmsgex.toString())
					.append(":").toString()
					);
				// Reset so the next call tries the load again instead of reading an unloaded
				// helper.
				tmsProperties = null;
				throw new TmsGeneralException(
					new StringBuffer("BuyLineMessageSender failed to load ")
					.append("TmsProperties file:")
					.append("/config/application/tms.properties")
					.append(": details :")
					.append(tmsgex.toString())
					.append(":").toString()
					);
			}
		}

		// Stays null when the status is disabled-return-fail, or when it is
		// disabled-return-success and the message type is not A, C, E, P, R or V. Callers treat
		// null as no reply.
		String receivedBuyLineMessage = null;

		// output the message to sent
      	LogHelper.getBuyLineLogger().log(Level.DEBUG,
			new StringBuffer("BuyLine message to send :")
			.append(messageToSend)
			.append(":").toString());


		// If the BuyLine service is disabled. Do not send the message
		// Instead, log what would have happened right now
		if ( tmsProperties.BuyLineServerStatus == BuyLineConst.STATUS_ENABLED || !obeyStatus )
		{
			// output the message to sent
	      	LogHelper.getBuyLineLogger().log(Level.DEBUG,
				"BuyLine message to be sent via socket.");

			//------------------------------
			// send buy line message
			//------------------------------
			receivedBuyLineMessage = BuyLineMessageSender.sendMessageViaSocket(messageToSend);
		}
		else
		{
			// Reached only when obeyStatus is true and the status is not enabled. A status
			// matching neither disabled value also returns null.
			if ( tmsProperties.BuyLineServerStatus == BuyLineConst.STATUS_DISBLED_RET_FAIL )
			{
				// output the message to sent
		      	LogHelper.getBuyLineLogger().log(Level.DEBUG,
					"BuyLine Disable FAILURE message to be returned.");

				// A null reply looks like a failed send, so BuyLinePurchaseRequest queues a void
				// for it.
				receivedBuyLineMessage = null;
			}
			else if ( tmsProperties.BuyLineServerStatus == BuyLineConst.STATUS_DISBLED_RET_SUCCESSS )
			{
				// output the message to sent
		      	LogHelper.getBuyLineLogger().log(Level.DEBUG,
					"BuyLine Disable SUCCESSS message to be returned.");


				// Builds a canned "OK" reply of the same message type. It echoes the request's
				// sequence or settlement number so the caller's response parser accepts it. A
				// non-numeric BuyLineServerOpsId makes Integer.parseInt throw
				// NumberFormatException here.
				String messageType = BuyLineHelper.getMessageTypeIdentifier(messageToSend);

				if ( messageType.equals("A") ){ // Authorization
					receivedBuyLineMessage = new BuyLineAuthorizationResponse(
						new Integer(Integer.parseInt(tmsProperties.BuyLineServerOpsId)), //OPSID
						BuyLineHelper.getMessageSequenceOrSettlementNumber(messageToSend), // Seq
						"OK", //status response
						"00" // supervisor approval
					).toString();
				}
				else if ( messageType.equals("C") ){ // Completion
					receivedBuyLineMessage = new BuyLineCompletionResponse(
						new Integer(Integer.parseInt(tmsProperties.BuyLineServerOpsId)), //OPSID
						BuyLineHelper.getMessageSequenceOrSettlementNumber(messageToSend), // Seq
						"OK", //status response
						"00" // supervisor approval
					).toString();
				}
				else if ( messageType.equals("E") ){ // Enquiry
					receivedBuyLineMessage = new BuyLineEnquiryResponse(
						new Integer(Integer.parseInt(tmsProperties.BuyLineServerOpsId)), // OPS ID
						BuyLineHelper.getMessageSequenceOrSettlementNumber(messageToSend), //Sett No
						"OK", // Message Status
						new Integer(0), // Transaction Totals
						new Long(BuyLineConst.TEST_CRAD_NUMBER), // Total Amount
						"00", // Supervisor Approval
						new Integer(0) // Number of Entries
					).toString();
				}
				else if ( messageType.equals("P") ){ // purchase
					receivedBuyLineMessage = new BuyLinePurchaseResponse(
						new Integer(Integer.parseInt(tmsProperties.BuyLineServerOpsId)), //OPSID
						BuyLineHelper.getMessageSequenceOrSettlementNumber(messageToSend), // Seq
						"OK", //status response
						"00" // supervisor approval
					).toString();
				}
				else if ( messageType.equals("R") ){ // Refund
					receivedBuyLineMessage = new BuyLineRefundResponse(
						new Integer(Integer.parseInt(tmsProperties.BuyLineServerOpsId)), //OPSID
						BuyLineHelper.getMessageSequenceOrSettlementNumber(messageToSend), // Seq
						"OK", //status response
						"00" // supervisor approval
					).toString();
				}
				else if ( messageType.equals("V") ){ // Void
					receivedBuyLineMessage = new BuyLineVoidResponse(
						new Integer(Integer.parseInt(tmsProperties.BuyLineServerOpsId)), //OPSID
						BuyLineHelper.getMessageSequenceOrSettlementNumber(messageToSend), // Seq
						"OK", //status response
						"00" // supervisor approval
					).toString();
				}
			}
		}

      	// Logs "null" when no reply was produced.
      	LogHelper.getBuyLineLogger().log(Level.DEBUG,
			new StringBuffer("BuyLine message received :")
			.append(receivedBuyLineMessage)
			.append(":").toString());

		return receivedBuyLineMessage;
   }




/**
 *  sendMessageViaSocket will send a message to BuyLine and read the response
 *  it will close the socket and then return the response once it has received
 *
 *
 * @param  sendMessage                  send to BuyLine
 * @return                                BuyLine returns
 * @exception  IOException                if socket messes up
 * @exception  SocketTimeoutException     if sending to buyline and things timeout
 * @exception  TmsGeneralException        if there is a problem with settlement
 */
   public static String sendMessageViaSocket(String sendMessage) throws IOException,
      													  		SocketTimeoutException,
      													  		TmsGeneralException{
		//------------------------------
		// checking
		//------------------------------

		// If tmsProperties has NOT been loaded yet, then we must
		// load them - any exception gets thrown out
		if ( tmsProperties == null ){
			// Same lazy load as in sendMessage, because this method can also be called directly
			// and so may run first.
			tmsProperties = new TmsPropertyHelper();
			try{
				tmsProperties.load();
			} catch ( TmsGeneralException tmsgex ){
				LogHelper.getBuyLineLogger().log(Level.FATAL,
					new StringBuffer("BuyLineMessageSender failed to load ")
					.append("TmsProperties file:")
					.append("/config/application/tms.properties")
					.append(": details :")
					.append(tmsgex.toString())
					.append(":").toString()
					);
				tmsProperties = null;
				throw new TmsGeneralException(
					new StringBuffer("BuyLineMessageSender failed to load ")
					.append("TmsProperties file:")
					.append("/config/application/tms.properties")
					.append(": details :")
					.append(tmsgex.toString())
					.append(":").toString()
					);
			}
		}

		//------------------------------
		// variables
		//------------------------------

		// To hold a response from Settlement and return to the user
		String receivedFromBuyLine = null;


		// Connection to Settlement
		Socket connectionToBuyLineServer = null;
		// A new connection is opened for each message and closed below. The read timeout set next
		// does not cover this connect. BuyLineConnectionTimeout is in seconds, so 30 gives a 30000
		// ms wait on readLine before SocketTimeoutException.
		connectionToBuyLineServer = new Socket(
												tmsProperties.BuyLineServerIP,
												tmsProperties.BuyLineServerPort
										);

		//set the connection timeout for the socket
		connectionToBuyLineServer.setSoTimeout(tmsProperties.BuyLineConnectionTimeout * 1000);

        // connection to settlement - writing to settlement
        PrintWriter dataSentToBuyLine = new PrintWriter(connectionToBuyLineServer.getOutputStream(), true);

        // reading output of settlement
    	BufferedReader buyLineBufferedReader = new BufferedReader(
				new InputStreamReader(
					connectionToBuyLineServer.getInputStream()));

		//------------------------------
		// Talk to settlement
		//------------------------------
		// Send the request to settlement
		dataSentToBuyLine.println(sendMessage);

		// Flush data to settlement to be sent
		dataSentToBuyLine.flush();

		// Read response from settlement
		receivedFromBuyLine = buyLineBufferedReader.readLine();

		//------------------------------
		// Cleaning up
		//------------------------------

		// close the print writer
		dataSentToBuyLine.close();

		// close the buffered reader
		buyLineBufferedReader.close();

		// Close the socket
		connectionToBuyLineServer.close();


		// Only the first line of the reply is returned, without its terminator. This is null if
		// the server closes the connection before sending a line.
		return receivedFromBuyLine;

   }


}
