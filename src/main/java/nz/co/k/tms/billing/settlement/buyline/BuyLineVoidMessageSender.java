/*
 * Polls a file-based BuyLine void queue on a java.util.Timer and passes each queued file's content
 * to BuyLineVoidMessageProcessor, deleting the file only when that returns true. The constructor
 * reads the queue directory and a period in seconds from TmsPropertyHelper, held in a static field
 * loaded once, and schedules the inner Sender task after a 10 second delay. Each run first checks
 * the BillingEngine's servlet context and cancels both the task and the timer once it is gone.
 * Files that fail stay in the queue and are tried again on the next run.
 */
package nz.co.k.tms.billing.settlement.buyline;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import nz.co.k.tms.billing.BillingEngine;
import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.utility.FileQueue;
import nz.co.k.tms.utility.LogHelper;
import nz.co.k.tms.utility.TmsPropertyHelper;

import org.apache.log4j.Level;

/**
 * BuyLineVoidMessageSender: Periodically check the BuyLine VOID queue location.
 * If any files send contents to BuyLine. If send success then remove the file
 * from the queue.
 */
public class BuyLineVoidMessageSender {
    
    /**
     * Queue base directory from the properties; every run of Sender reads its file list from here.
     */
    protected String buyLineVoidSendQueueLocation = null;

    /**
     * Raw period text, in seconds, turned into milliseconds in the constructor.
     */
    protected String scheduledPeriod = null;

    // to save having to load the properties everytime
    private static TmsPropertyHelper tmsProperties = null;

    // the reference to the timer thread
    protected Timer timer;

    // the reference to the BillingEngine
    protected BillingEngine billingEngine;

    /**
     * With a null BillingEngine nothing is loaded or scheduled, timer stays null, and only a FATAL
     * log entry is written.
     */
    public BuyLineVoidMessageSender(BillingEngine billingEngine) {

        if (billingEngine != null) {

            this.billingEngine = billingEngine;

            // load the properties
            if (tmsProperties == null) {
                // A failed load is only logged; construction goes on and reads the queue location
                // and period from whatever the helper holds.
                try {
                    tmsProperties = new TmsPropertyHelper();
                    tmsProperties.load();
                } catch (TmsGeneralException tmsgex) {
                    LogHelper
                            .getBuyLineLogger()
                            .log(Level.FATAL,
                                    new StringBuffer(
                                            "BuyLine Void Message Sender failed to load TmsProperties file:/config/application/tms.properties: details :")
                                            .append(tmsgex.toString()).append(
                                                    ":").toString());
                }
            }

            this.buyLineVoidSendQueueLocation = tmsProperties.BuyLineVoidQueueBase;
            this.scheduledPeriod = tmsProperties.BuyLineVoidScheduledPeriod;

            // A Timer made with no arguments runs its tasks on one background thread that is not a
            // daemon, so it keeps going until cancelled.
            this.timer = new Timer();

            // period is configured in seconds
            long scheduleRegularLong = 10000;
            try {
                // Example: "30" gives 30000 ms between runs; a null or non-numeric value makes
                // parseLong throw, keeping the 10000 ms default.
                scheduleRegularLong = Long.parseLong(this.scheduledPeriod) * 1000;
            } catch (NumberFormatException nfex) {
                // got the default 10 seconds
            }

            // A period of "0" or a negative one such as "-5" (giving -5000) turns the sender off;
            // cancelling ends the unused timer thread.
            if (scheduleRegularLong < 1) {
                // don't bother running
                LogHelper.getBuyLineLogger().log(
                                Level.INFO,
                                "BuyLine Void Sender is not running. Config file set to disable");
                timer.cancel();

            } else {

                // start the thread with 10 sec delay
                this.timer.schedule(new Sender(), 10000, scheduleRegularLong);
            }

        } else {
            LogHelper.getBuyLineLogger().log(
                            Level.FATAL,
                            "Could not create BuyLine Void Message Sender as BillingEngine passed to constructor is null");
        }
    }

    /**
     * the Sender task class
     */
    class Sender extends TimerTask {

        /**
         * Sender::run
         */
        public void run() {

            // A non-null servlet context is taken as the sign the engine is still up; once it is
            // null the task stops itself.
            if (billingEngine.getServletContext() != null) {
                processQueuedMessages(buyLineVoidSendQueueLocation);

            } else {
                // no servlet context so stop the timer
                this.cancel();

                // Cancelling the timer as well as the task ends the timer's thread, so no further
                // tasks run on it.
                if (timer != null) {
                    timer.cancel();
                    LogHelper.getBuyLineLogger().log(Level.WARN,
                            "BuyLine Void Sender timer cancelled.");
                }
            }

        }

        /**
         * Sender::processQueuedMessages
         * 
         * @param queueLocation
         */
        private void processQueuedMessages(String queueLocation) {

            LogHelper.getBuyLineLogger().log(Level.INFO,
                            "BuyLine Void Message Sender is running");

            FileQueue queue = new FileQueue(queueLocation);

            // get the file names in the base dir
            String[] fileNames = queue.getAllFileNames();

            // check there is stuff in the queue
            if (fileNames == null) {
                // A null list is treated as an empty queue and ends this run early; an empty array
                // instead falls through and logs zero files.
                LogHelper.getBuyLineLogger().log(Level.INFO,
                                "BuyLine Void Message Sender has stopped. No File(s) in the queue");
                return;
            }

            // One processor is shared by every file in this run; its constructor loads properties
            // only the first time any processor is made.
            BuyLineVoidMessageProcessor processor = new BuyLineVoidMessageProcessor();
            
            // attempt to send each file to BuyLine
            for (int buylineVoidQueueIndex = 0; buylineVoidQueueIndex < fileNames.length; buylineVoidQueueIndex++) {

                try {
                    String fileName = fileNames[buylineVoidQueueIndex];
                    String fileContent = queue.getByName(fileName);

                    LogHelper
                            .getBuyLineLogger()
                            .log(
                                    Level.INFO,
                                    new StringBuffer(
                                            "BuyLine Void Message Sender: Processing the file :")
                                            .append(
                                                    fileNames[buylineVoidQueueIndex])
                                            .append(":").toString());

                    // send the message and see if it processed successfully
                    boolean processedSuccessfully = processor
                            .processMessage(fileContent);
                    // On false the file is left in place, so the same message is sent again on the
                    // next run.
                    if (processedSuccessfully) {
                        // remove the file
                        boolean resultRemoveFileVoidQueue = queue.removeByName(fileName);
                        
                        // A failed removal is not logged, and the file is picked up and sent again
                        // next run.
                        if (resultRemoveFileVoidQueue) {
                            LogHelper
                                    .getBuyLineLogger()
                                    .log(
                                            Level.INFO,
                                            new StringBuffer("<<<< The file :")
                                                    .append(fileName)
                                                    .append(
                                                            ": was removed from the BuyLine Void Message queue.")
                                                    .toString());
                        }
                    }

                } catch (IOException ioe) {
                    // couldn't get the file contents
                    // log it and carry on anyway
                    LogHelper
                            .getBuyLineLogger()
                            .log(
                                    Level.ERROR,
                                    new StringBuffer(
                                            "BuyLine Void Message Sender: Could not get the file contents. File :")
                                            .append(
                                                    fileNames[buylineVoidQueueIndex])
                                            .append(":").toString());
                }
            }

            // The count is the number of names listed at the start of the run, not how many were
            // sent or removed.
            LogHelper.getBuyLineLogger().log(Level.INFO,
                            new StringBuffer("BuyLine Void Message Sender has stopped. ")
                                    .append(fileNames.length).append(
                                            " File(s) were in the queue ").toString());
        }
    }

}
