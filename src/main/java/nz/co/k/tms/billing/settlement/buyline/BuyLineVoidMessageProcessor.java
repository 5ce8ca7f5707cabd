/*
 * Sends one already formatted void message to BuyLine and reports whether a reply came back and
 * parsed as a BuyLineVoidResponse. The constructor loads TmsPropertyHelper once into a static
 * field shared by every instance, though processMessage never reads it. Every failure in
 * processMessage is logged rather than thrown, so callers only ever see true or false.
 */
package nz.co.k.tms.billing.settlement.buyline;

import java.io.IOException;
import java.net.SocketTimeoutException;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.exception.TmsParseException;
import nz.co.k.tms.utility.LogHelper;
import nz.co.k.tms.utility.TmsPropertyHelper;

import org.apache.log4j.Level;

/**
 * BuyLineVoidMessageProcessor: sends a queued void message to BuyLine
 */
public class BuyLineVoidMessageProcessor {
    
    // shared between instances, loaded once
    public static TmsPropertyHelper tmsProperties = null;


    /**
     * Constructor BuyLineVoidMessageProcessor
     */
    public BuyLineVoidMessageProcessor() {
        
        // load the properties
        if (tmsProperties == null) {
            // The helper is assigned before load runs, so if load throws, the field stays non-null
            // and later constructors skip loading; the failure is only logged at FATAL.
            try {
                tmsProperties = new TmsPropertyHelper();
                tmsProperties.load();
            } catch (TmsGeneralException tmsgex) {
                LogHelper
                        .getBuyLineLogger()
                        .log(Level.FATAL,
                                new StringBuffer(
                                        "BuyLineVoidMessageProcessor failed to load TmsProperties file:/config/application/tms.properties: details :")
                                        .append(tmsgex.toString()).append(":")
                                        .toString());
            }
        }
        
    }

    /**
     * BuyLineVoidMessageProcessor::processMessage
     * 
     * @param queuedMessage
     * @return true if a response was received
     */
    public boolean processMessage(String queuedMessage){
        
        boolean result = false;
        
        try{
            // The true flag is the same obeyStatus setting the request classes use by default.
            String responseString = BuyLineMessageSender.sendMessage(queuedMessage, true);

            // A null reply leaves result false, so the caller treats it the same as a failed send.
            if (responseString != null){
                // Building the response is the check that the reply is a void response; a parse
                // failure is caught below and returns false. The response code is only logged,
                // never compared, so any reply that parses counts as success.
                BuyLineVoidResponse responseBuyLineVoidResponse = new BuyLineVoidResponse (responseString);
                
                LogHelper.getBuyLineLogger().log(Level.INFO, new StringBuffer("BuyLine Void Message Processor sent message. Reponse code from server :")
                .append(responseBuyLineVoidResponse.getResponseCode())
                .append(":")
                .toString());
                
                result = true;
            }
        } catch(SocketTimeoutException e){
            // SocketTimeoutException is a subclass of IOException, so this catch must stay above
            // the IOException one for timeouts to get their own log message.
            LogHelper.getBuyLineLogger().log(Level.ERROR, new StringBuffer("BuyLine Void Message Processor timed out sending the message. Details :").append(e.toString()).toString());
            result = false;
        } catch (IOException e){
            LogHelper.getBuyLineLogger().log(Level.ERROR, new StringBuffer("BuyLine Void Message Processor could not send the message. Details :").append(e.toString()).toString());
            result = false;
        } catch (TmsParseException tmspex){
            LogHelper.getBuyLineLogger().log(Level.ERROR, new StringBuffer("BuyLine Void Message Processor could not parse the response. Details :").append(tmspex.toString()).toString());
            result = false;
            
        } catch (TmsGeneralException tmsgex){
            LogHelper.getBuyLineLogger().log(Level.ERROR, new StringBuffer("BuyLine Void Message Processor could not send the message. Details :").append(tmsgex.toString()).toString());
            result = false;
        }

        
       
      
        return result;
        
        
    }
    

}
