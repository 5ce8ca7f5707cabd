/*
 * Reads a fixed properties file into public fields holding session database, LDAP, queue, engine
 * location, mail, scheduling, settlement, billing period and BuyLine settings. A caller constructs
 * the object and must call load before reading any field; until then the string fields are null
 * and the int fields are 0. load opens the file, copies each key into its field, checks required
 * values, parses the numeric ones, and adds one message per problem to a single
 * TmsGeneralException instead of stopping at the first problem. That exception is thrown only
 * after every group has been checked, so one failed load reports all missing or non-numeric
 * entries together.
 */
package nz.co.k.tms.utility;

import java.io.FileInputStream;
import java.util.Properties;

import nz.co.k.tms.exception.TmsGeneralException;

/**
 * Plain holder with public mutable fields and no getters. Each call to load overwrites the fields
 * in place, so readers on other threads can see a mix of old and new values while a load is
 * running.
 */
public class TmsPropertyHelper
{
  /**
   * Absolute filesystem path opened with FileInputStream, so it is resolved from the root of the
   * filesystem and not from the classpath or the working directory.
   */
  public static final String PropertyFile = "/config/application/tms.properties";

  /**
   * Session database connection values kept exactly as read; the port is held as a string and is
   * only checked for presence, never parsed as a number, unlike the LDAP and BuyLine ports.
   */
  public String SessionDBServerDriver;
  public String SessionDBServerProtocol;
  public String SessionDBServerAddress;
  public String SessionDBServerPort;
  public String SessionDBDatabase;
  public String SessionDBUser;
  public String SessionDBPassword;  
  /**
   * Parsed from text in load; if parsing fails the field keeps its previous value, which is 0 on a
   * fresh instance.
   */
  public int SessionDBLifeLimit;
  public int SessionDBInactivityLimit;

  /**
   * LDAP connection values plus two further names; only LdapServerPort is converted to an int.
   */
  public String LdapServerProtocol;
  public String LdapServerAddress;
  public int LdapServerPort;
  public String LdapServerAdminDn;
  public String LdapServerAdminPassword;
  public String RootOrganisation;
  public String XMLPacketAttribteName;
    
  /**
   * Queue base names for the mediation, rating and billing stages; load checks each only for being
   * an empty string.
   */
  public String MediationReceiveToQueueBase;
  public String MediationSendToRealTimeQueueBase;
  public String MediationSendToNonRealTimeQueueBase;
  public String MediationReceiveBackQueueBase;
  public String MediationSendBackQueueBase;
  public String MediationWaitingMessageQueueBase;
  public String RatingReceiveToRealTimeQueueBase;
  public String RatingReceiveToNonRealTimeQueueBase;
  public String RatingSendToRealTimeQueueBase;
  public String RatingSendToNonRealTimeQueueBase;
  public String RatingTempQueueBase;
  public String BillingReceiveToRealTimeQueueBase;
  public String BillingReceiveToNonRealTimeQueueBase;
  public String BillingSendToRealTimeQueueBase;
  public String BillingSendToNonRealTimeQueueBase;
  public String BillingTempQueueBase;
  public String BillingLdapQueueBase;
  /**
   * Filled from the keys MediationEngineLocation, RatingEngineLocation and BillingEngineLocation,
   * which differ from these field names.
   */
  public String MediationLocation   ;
  public String RatingLocation;
  public String BillingLocation;

  /**
   * Mail settings; the check period stays a string and is not parsed here.
   */
  public String SmtpServerAddress;
  public String EmailQueueBase;
  public String EmailQueueCheckPeriod;
  public String AlertEmailSubject;
  public String AlertEmailSendFrom;
  public String AlertEmailSendTo;
  /**
   * After load this always holds one of the strings 1 to 5, falling back to "3" when the value is
   * absent, blank or anything else.
   */
  public String AlertEmailPriority;


  /**
   * Both are parsed from text and stay unchanged when their text is not a valid int.
   */
  public int ConnectionTimeout;
  public int RatingRetryMaxTime;

  /**
   * Scheduled times and periods are stored as raw strings; load checks only that each is non-empty
   * and never checks their format.
   */
  public String MediationScheduledTime;    
  public String MediationScheduledPeriod;
  
  public String RatingScheduledTime;    
  public String RatingScheduledPeriod;  

  public String BillingScheduledTime;    
  public String BillingScheduledPeriod;  

  public String BillingSettlementTime;    
  public String BillingSettlementPeriod;  

  public String BillingLdapScheduledPeriod;  

  /**
   * Parsed int; the unit is not interpreted here.
   */
  public int ResponseExpiryDays;

  /**
   * The two day counts are parsed ints, and the currency code is a string checked only for being
   * blank.
   */
  public int SettlementAuthMaxDays;
  public int SettlementDeactivateLeadDays;
  public String SettlementDefaultCurrencyCode;

  /**
   * Both have a built-in default of "1" when the key is absent from the file.
   */
  public int BillingPeriodIncrementType;
  public int BillingPeriodIncrementValue;

  /**
   * BuyLine connection and void-processing settings; the port, status and timeout are parsed to
   * ints, while the void period stays a string.
   */
  public String BuyLineServerIP;
  public int    BuyLineServerPort;
  public String BuyLineServerOpsId;
  public String BuyLineServerOpsPass;
  public String BuyLineVoidQueueBase;
  public String BuyLineVoidScheduledPeriod;
  public int    BuyLineServerStatus;
  public int    BuyLineConnectionTimeout;

  /**
   * Read from the file with no emptiness or format check, so it can still be empty after a load
   * that succeeds.
   */
  public String CardKey;


  /**
   * Does no work; every field keeps its Java default until load runs.
   */
  public TmsPropertyHelper()
  {
  }

  /**
   * Fills every field from the properties file. Missing or non-numeric values are collected into
   * one exception that is thrown at the end. Any other failure, such as the file being absent or
   * unreadable, is wrapped in a new TmsGeneralException with the original exception as its cause.
   * Fields assigned before the throw keep their new values, so a failed load leaves the object
   * partly updated.
   */
  public void load()
  throws TmsGeneralException
  {
    // Created before any reading so that every check below can add its message to the same
    // instance; whether it is thrown is decided only at the end.
    TmsGeneralException tmsPropertiesGeneralException;

    tmsPropertiesGeneralException = new TmsGeneralException("Exception Occurred during load of TMS properties.");

    // The outer try routes every failure into one of the two catch blocks at the bottom, so
    // callers only ever see TmsGeneralException.
    try
    {
      // The Temp strings hold the raw text of the int settings so that presence can be checked and
      // parsing attempted before the int fields are assigned.
      Properties properties;
      FileInputStream propertiesFile;
      String SessionDBLifeLimitTemp;
      String SessionDBInactivityLimitTemp;
      String LdapServerPortTemp;
      String ConnectionTimeoutTemp;
      String RatingRetryMaxTimeTemp;
      String ResponseExpiryDaysTemp;
      String SettlementAuthMaxDaysTemp;
      String SettlementDeactivateLeadDaysTemp;
      String BillingPeriodIncrementTypeTemp;
      String BillingPeriodIncrementValueTemp;
      String BuyLineServerPortTemp;
      String BuyLineServerStatusTemp; 
      String BuyLineConnectionTimeoutTemp;
 
      properties = new Properties();
      // Throws if the file cannot be opened; that exception reaches the generic catch and is
      // wrapped, and no field has been touched yet.
      propertiesFile = new FileInputStream(TmsPropertyHelper.PropertyFile);

      // The finally closes the stream even when load fails partway through the file, and the
      // failure still propagates to the generic catch.
      try
      {
        properties.load(propertiesFile);
      }
      finally
      {
        propertiesFile.close();
      }

      // Every lookup passes "" as its default, so getProperty never returns null here and the trim
      // and equals calls below never run on null.
      SessionDBServerDriver = properties.getProperty("SessionDBServerDriver", ""); 
      SessionDBServerProtocol = properties.getProperty("SessionDBServerProtocol", "");
      SessionDBServerAddress = properties.getProperty("SessionDBServerAddress", "");
      SessionDBServerPort = properties.getProperty("SessionDBServerPort", "");
      SessionDBDatabase = properties.getProperty("SessionDBDatabase", "");
      SessionDBUser = properties.getProperty("SessionDBUser", "");     
      SessionDBPassword = properties.getProperty("SessionDBPassword", ""); 
      // The int settings are first read as text so that an absent key and a non-numeric value can
      // be reported separately.
      SessionDBLifeLimitTemp = properties.getProperty("SessionDBLifeLimit", "");  
      SessionDBInactivityLimitTemp = properties.getProperty("SessionDBInactivityLimit", "");  

      // The trim makes a value made only of spaces count as missing; comparing with
      // equalsIgnoreCase against "" gives the same result as a plain emptiness test.
      if (SessionDBServerDriver.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("SessionDBServerDriver does not exist in Config file.");
      }

      if (SessionDBServerProtocol.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("SessionDBServerProtocol does not exist in Config file.");
      }

      if (SessionDBServerAddress.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("SessionDBServerAddress does not exist in Config file.");
      }

      if (SessionDBServerPort.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("SessionDBServerPort does not exist in Config file.");
      }

      if (SessionDBDatabase.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("SessionDBDatabase does not exist in Config file.");
      }

      if (SessionDBUser.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("SessionDBUser does not exist in Config file.");
      }

      if (SessionDBPassword.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("SessionDBPassword does not exist in Config file.");
      }

      // An absent SessionDBLifeLimit gives the empty string, which adds this message and then also
      // fails the parse below, so the exception gets two items for one key.
      if (SessionDBLifeLimitTemp.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("SessionDBLifeLimit does not exist in Config file.");
      }

      // The parse uses the untrimmed text, so a value such as " 30" with a leading space is
      // reported as NOT a number even though the check above passes.
      try
      {
        SessionDBLifeLimit = new Integer(SessionDBLifeLimitTemp).intValue();
      }
      catch (NumberFormatException nfe)
      {
        tmsPropertiesGeneralException.addApplicationException("SessionDBLifeLimit in Config file NOT a number.");
      }


      // Same presence check, then parse, as the life limit; each failure adds its own message and
      // processing continues with the next key.
      if (SessionDBInactivityLimitTemp.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("SessionDBInactivityLimit does not exist in Config file.");
      }

      try
      {
        SessionDBInactivityLimit = new Integer(SessionDBInactivityLimitTemp).intValue();
      }
      catch (NumberFormatException nfe)
      {
        tmsPropertiesGeneralException.addApplicationException("SessionDBInactivityLimit in Config file NOT a number.");
      }


      // The LDAP group follows the same pattern: read all keys, then check each one in turn.
      LdapServerProtocol = properties.getProperty("LdapServerProtocol", ""); 
      LdapServerAddress = properties.getProperty("LdapServerAddress", "");
      LdapServerPortTemp = properties.getProperty("LdapServerPort", "");
      LdapServerAdminDn = properties.getProperty("LdapServerAdminDn", "");
      LdapServerAdminPassword = properties.getProperty("LdapServerAdminPassword", "");
      RootOrganisation = properties.getProperty("RootOrganisation", ""); 
      XMLPacketAttribteName = properties.getProperty("XMLPacketAttribteName", ""); 

      // Blank or whitespace-only values are reported as missing.
      if (LdapServerProtocol.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("LdapServerProtocol does not exist in Config file.");
      }

      if (LdapServerAddress.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("LdapServerAddress does not exist in Config file.");
      }

      if (LdapServerPortTemp.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("LdapServerPort does not exist in Config file.");
      }

      // A non-numeric port adds a message and leaves LdapServerPort unchanged; with an empty port,
      // both this message and the missing-key message are recorded.
      try
      {
        LdapServerPort = new Integer(LdapServerPortTemp).intValue();
      }
      catch (NumberFormatException nfe)
      {
        tmsPropertiesGeneralException.addApplicationException("LdapServerPort in Config file NOT a number.");
      }

      if (LdapServerAdminDn.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("LdapServerAdminDn does not exist in Config file.");
      }

      if (LdapServerAdminPassword.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("LdapServerAdminPassword does not exist in Config file.");
      }

      if (RootOrganisation.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("RootOrganisation does not exist in Config file.");
      }

      if (XMLPacketAttribteName.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("XMLPacketAttribteName does not exist in Config file.");
      }

      // The mediation queue names are read together and checked afterwards, so all of them are
      // assigned before any message is added.
      MediationReceiveToQueueBase = properties.getProperty("MediationReceiveToQueueBase", "");
      MediationSendToRealTimeQueueBase = properties.getProperty("MediationSendToRealTimeQueueBase", "");
      MediationSendToNonRealTimeQueueBase = properties.getProperty("MediationSendToNonRealTimeQueueBase", "");
      MediationReceiveBackQueueBase = properties.getProperty("MediationReceiveBackQueueBase", "");      
      MediationSendBackQueueBase = properties.getProperty("MediationSendBackQueueBase", "");
      MediationWaitingMessageQueueBase = properties.getProperty("MediationWaitingMessageQueueBase", "");

      // These queue checks do not trim, so a value of only spaces passes and is stored as is; only
      // a truly empty or absent value is reported.
      if (MediationReceiveToQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Mediation receive to queue does not exist in Config file.");
      }

      if (MediationSendToRealTimeQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Mediation send to real time queue does not exist in Config file.");
      }

      if (MediationSendToNonRealTimeQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Mediation send to non-real time queue does not exist in Config file.");
      }

      if (MediationReceiveBackQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Mediation receive back queue does not exist in Config file.");
      }

      if (MediationSendBackQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Mediation send back queue does not exist in Config file.");
      }

      if (MediationWaitingMessageQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Mediation waiting message queue does not exist in Config file.");
      }


      // Rating queue names follow the same read-then-check order as the mediation group.
      RatingReceiveToRealTimeQueueBase = properties.getProperty("RatingReceiveToRealTimeQueueBase", "");      
      RatingReceiveToNonRealTimeQueueBase = properties.getProperty("RatingReceiveToNonRealTimeQueueBase", "");
      RatingSendToRealTimeQueueBase = properties.getProperty("RatingSendToRealTimeQueueBase", "");   
      RatingSendToNonRealTimeQueueBase = properties.getProperty("RatingSendToNonRealTimeQueueBase", "");  
      RatingTempQueueBase = properties.getProperty("RatingTempQueueBase", "");


      // Exact empty-string test with no trim, as for the mediation queues.
      if (RatingReceiveToRealTimeQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Rating receive to real time queue does not exist in Config file.");
      }

      if (RatingReceiveToNonRealTimeQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Rating receive to non-real time queue does not exist in Config file.");
      }

      if (RatingSendToRealTimeQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Rating send to real time queue does not exist in Config file.");
      }

      if (RatingSendToNonRealTimeQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Rating send to non-real time queue does not exist in Config file.");
      }

      if (RatingTempQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Rating temp queue does not exist in Config file.");
      }

      // Billing queue names, including the LDAP queue, are all read before any of them is checked.
      BillingReceiveToRealTimeQueueBase = properties.getProperty("BillingReceiveToRealTimeQueueBase", "");
      BillingReceiveToNonRealTimeQueueBase = properties.getProperty("BillingReceiveToNonRealTimeQueueBase", "");
      BillingSendToRealTimeQueueBase = properties.getProperty("BillingSendToRealTimeQueueBase", "");
      BillingSendToNonRealTimeQueueBase = properties.getProperty("BillingSendToNonRealTimeQueueBase", "");
      BillingTempQueueBase = properties.getProperty("BillingTempQueueBase", "");
      BillingLdapQueueBase = properties.getProperty("BillingLdapQueueBase", "");

      // Each empty billing queue adds its own message; none of them stops the load.
      if (BillingReceiveToRealTimeQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Billing receive to real time queue does not exist in Config file.");
      }

      if (BillingReceiveToNonRealTimeQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Billing receive to non-real time queue does not exist in Config file.");
      }

      if (BillingSendToRealTimeQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Billing send to real time queue does not exist in Config file.");
      }

      if (BillingSendToNonRealTimeQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Billing send to non-real time queue does not exist in Config file.");
      }

      if (BillingTempQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Billing temp queue does not exist in Config file.");
      }

      if (BillingLdapQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Billing LDAP queue does not exist in Config file.");
      }



      // The property keys carry "Engine" in their names while the fields do not; renaming either
      // side breaks this mapping.
      MediationLocation = properties.getProperty("MediationEngineLocation", "");
      RatingLocation = properties.getProperty("RatingEngineLocation", "");
      BillingLocation = properties.getProperty("BillingEngineLocation", "");  

      // No trim here either, so only an empty or absent location is reported.
      if (MediationLocation.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Mediation Engine location was not specified in Config file.");
      }

      if (RatingLocation.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Rating Engine location was not specified in Config file.");
      }

      if (BillingLocation.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Billing Engine location was not specified in Config file.");
      }


      // SMTP address, email queue and alert settings are read before their checks below.
      SmtpServerAddress = properties.getProperty("SmtpServerAddress", "");


      EmailQueueBase = properties.getProperty("EmailQueueBase", "");
      EmailQueueCheckPeriod = properties.getProperty("EmailQueueCheckPeriod", "");
      
      AlertEmailSubject = properties.getProperty("AlertEmailSubject", "");
      AlertEmailSendFrom = properties.getProperty("AlertEmailSendFrom", "");
      AlertEmailSendTo = properties.getProperty("AlertEmailSendTo", "");
      // The default "3" applies only when the key is absent; a key that is present but empty is
      // handled by the check further down.
      AlertEmailPriority = properties.getProperty("AlertEmailPriority", "3");


      // Unlike the queue checks, the mail checks trim, so a value of only spaces is reported as
      // missing.
      if (SmtpServerAddress.trim().equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Smtp Server Address was not specified in Config file.");
      }


      if (EmailQueueBase.trim().equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Email Queue Base was not specified in Config file.");
      }

      if (EmailQueueCheckPeriod.trim().equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Email Queue Check Period was not specified in Config file.");
      }

      if (AlertEmailSubject.trim().equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Alert Email Subject was not specified in Config file.");
      }

      if (AlertEmailSendFrom.trim().equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Alert Email Send From was not specified in Config file.");
      }

      if (AlertEmailSendTo.trim().equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Alert Email Send to was not specified in Config file.");
      }

      // Priority is never an error: empty or any value other than 1 to 5 is replaced with "3". A
      // valid value keeps its original text, so " 2 " stays " 2 " with its spaces, while "7" or
      // "high" both become "3".
      if (AlertEmailPriority.trim().equals("") == true)
      {
        // If the value is empty then default it to 3.
        AlertEmailPriority = "3";
      }
      else if ( (AlertEmailPriority.trim().equals("1") == false) && (AlertEmailPriority.trim().equals("2") == false) && (AlertEmailPriority.trim().equals("3") == false) && (AlertEmailPriority.trim().equals("4") == false) && (AlertEmailPriority.trim().equals("5") == false) )
      {
        // If the value is invalid then default it to 3.
        AlertEmailPriority = "3";
      }


      // The connection timeout and rating retry limit are read as text so they can be checked for
      // presence and then parsed.
      ConnectionTimeoutTemp = properties.getProperty("ConnectionTimeout", "");
      RatingRetryMaxTimeTemp = properties.getProperty("RatingRetryMaxTime", "");
      

      
      // Missing and non-numeric cases are reported separately, so an empty value yields both
      // messages.
      if (ConnectionTimeoutTemp.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Connection Timeout does not exist in Config file.");
      }

      // On failure ConnectionTimeout keeps its previous value, which is 0 on a fresh instance.
      try
      {
        ConnectionTimeout = new Integer(ConnectionTimeoutTemp).intValue();
      }
      catch (NumberFormatException nfe)
      {
        tmsPropertiesGeneralException.addApplicationException("Connection Timeout in Config file NOT a number.");
      }


      // The rating retry limit follows the same presence-then-parse sequence as the connection
      // timeout.
      if (RatingRetryMaxTimeTemp.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Rating Retry Max Time does not exist in Config file.");
      }

      try
      {
        RatingRetryMaxTime = new Integer(RatingRetryMaxTimeTemp).intValue();
      }
      catch (NumberFormatException nfe)
      {
        tmsPropertiesGeneralException.addApplicationException("Rating Retry Max Time in Config file NOT a number.");
      }


      // Schedule strings are taken as given; nothing here checks their format or whether the
      // period makes sense.
      MediationScheduledTime = properties.getProperty("MediationScheduledTime", "" );
      MediationScheduledPeriod = properties.getProperty("MediationScheduledPeriod", "" );


      // Exact empty test with no trim, matching the queue checks rather than the mail checks.
      if (MediationScheduledTime.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Mediation Scheduled Time was not specified in Config file.");
      }


      if (MediationScheduledPeriod.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Mediation Scheduled Period was not specified in Config file.");
      }


      // Rating schedule values are checked the same way as the mediation ones.
      RatingScheduledTime = properties.getProperty("RatingScheduledTime", "" );
      RatingScheduledPeriod = properties.getProperty("RatingScheduledPeriod", "" );

      if (RatingScheduledTime.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Rating Scheduled Time was not specified in Config file.");
      }


      if (RatingScheduledPeriod.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Rating Scheduled Period was not specified in Config file.");
      }

      // Billing schedule values are checked the same way as the mediation ones.
      BillingScheduledTime = properties.getProperty("BillingScheduledTime", "" );
      BillingScheduledPeriod = properties.getProperty("BillingScheduledPeriod", "" );

      if (BillingScheduledTime.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Billing Scheduled Time was not specified in Config file.");
      }


      if (BillingScheduledPeriod.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Billing Scheduled Period was not specified in Config file.");
      }

      // Settlement time and period are stored and checked like the other schedules.
      BillingSettlementTime = properties.getProperty("BillingSettlementTime", "" );
      BillingSettlementPeriod = properties.getProperty("BillingSettlementPeriod", "" );

      if (BillingSettlementTime.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Billing Settlement Time was not specified in Config file.");
      }


      if (BillingSettlementPeriod.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Billing Settlement Period was not specified in Config file.");
      }


      // Only the period is read for the billing LDAP job; there is no matching time key.
      BillingLdapScheduledPeriod = properties.getProperty("BillingLdapScheduledPeriod", "");

      if (BillingLdapScheduledPeriod.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Billing LDAP Scheduled Period was not specified in Config file.");
      }

      // Read as text, then checked for presence and parsed like the other int settings.
      ResponseExpiryDaysTemp = properties.getProperty("ResponseExpiryDays", "");
      
      if (ResponseExpiryDaysTemp.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("Response Expiry Days does not exist in Config file.");
      }

      // A value such as "abc" adds the NOT a number message and leaves ResponseExpiryDays
      // unchanged.
      try
      {
        ResponseExpiryDays = new Integer(ResponseExpiryDaysTemp).intValue();
      }
      catch (NumberFormatException nfe)
      {
        tmsPropertiesGeneralException.addApplicationException("Response Expiry Days in Config file NOT a number.");
      }

      // Both day counts are parsed to ints; the currency code stays a string.
      SettlementAuthMaxDaysTemp = properties.getProperty("SettlementAuthMaxDays", "");
      SettlementDeactivateLeadDaysTemp = properties.getProperty("SettlementDeactivateLeadDays", "");
      SettlementDefaultCurrencyCode = properties.getProperty("SettlementDefaultCurrencyCode", ""); 


      if (SettlementAuthMaxDaysTemp.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("SettlementAuthMaxDays does not exist in Config file.");
      }

      try
      {
        SettlementAuthMaxDays = new Integer(SettlementAuthMaxDaysTemp).intValue();
      }
      catch (NumberFormatException nfe)
      {
        tmsPropertiesGeneralException.addApplicationException("SettlementAuthMaxDays in Config file NOT a number.");
      }

      if (SettlementDeactivateLeadDaysTemp.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("SettlementDeactivateLeadDays does not exist in Config file.");
      }

      try
      {
        SettlementDeactivateLeadDays = new Integer(SettlementDeactivateLeadDaysTemp).intValue();
      }
      catch (NumberFormatException nfe)
      {
        tmsPropertiesGeneralException.addApplicationException("SettlementDeactivateLeadDays in Config file NOT a number.");
      }


      // The currency code is only checked for being blank after trimming; its content is not
      // validated.
      if (SettlementDefaultCurrencyCode.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("SettlementDefaultCurrencyCode does not exist in Config file.");
      }


      // Because the default is "1", an absent key parses to 1 without any message; the missing-key
      // message appears only when the key is present with a blank value.
      BillingPeriodIncrementTypeTemp  = properties.getProperty("BillingPeriodIncrementType", "1");
      BillingPeriodIncrementValueTemp = properties.getProperty("BillingPeriodIncrementValue", "1");



      // Reached with blank text only for a key such as "BillingPeriodIncrementType=" with nothing
      // after it, since an absent key already gives "1".
      if (BillingPeriodIncrementTypeTemp.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("BillingPeriodIncrementType does not exist in Config file.");
      }

      // A blank value fails here too, giving two messages, while an absent key parses to 1.
      try
      {
        BillingPeriodIncrementType = new Integer(BillingPeriodIncrementTypeTemp).intValue();
      }
      catch (NumberFormatException nfe)
      {
        tmsPropertiesGeneralException.addApplicationException("BillingPeriodIncrementType in Config file NOT a number.");
      }

      if (BillingPeriodIncrementValueTemp.trim().equalsIgnoreCase("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("BillingPeriodIncrementValue does not exist in Config file.");
      }

      try
      {
        BillingPeriodIncrementValue = new Integer(BillingPeriodIncrementValueTemp).intValue();
      }
      catch (NumberFormatException nfe)
      {
        tmsPropertiesGeneralException.addApplicationException("BillingPeriodIncrementValue in Config file NOT a number.");
      }

      // BuyLine settings are all read first; the status defaults to "0" and the others default to
      // "".
      BuyLineServerIP= properties.getProperty("BuyLineServerIP", "");
      BuyLineServerPortTemp= properties.getProperty("BuyLineServerPort", "");
      BuyLineServerOpsId= properties.getProperty("BuyLineServerOpsId", "");
      BuyLineServerOpsPass= properties.getProperty("BuyLineServerOpsPass", "");
      BuyLineVoidQueueBase = properties.getProperty("BuyLineVoidQueueBase", "");
      BuyLineVoidScheduledPeriod = properties.getProperty("BuyLineVoidScheduledPeriod", "");
      // With the default "0", an absent status key loads as 0 with no message.
      BuyLineServerStatusTemp= properties.getProperty("BuyLineServerStatus", "0");
      BuyLineConnectionTimeoutTemp = properties.getProperty("BuyLineConnectionTimeout", "");
      CardKey = properties.getProperty("CardKey", "");

      // BuyLine checks use an exact empty test with no trim, so values made only of spaces pass
      // these checks.
      if (BuyLineServerIP.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("BuyLine Server IP was not specified in Config file.");
      }


      if (BuyLineServerPortTemp.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("BuyLine Server Port was not specified in Config file.");
      }

      // An empty port adds this message as well as the one above; a port with surrounding spaces
      // passes the check above but fails here.
      try
      {
        BuyLineServerPort = new Integer(BuyLineServerPortTemp).intValue();
      }
      catch (NumberFormatException nfe)
      {
        tmsPropertiesGeneralException.addApplicationException("BuyLine Server Port in Config file NOT a number.");
      }


      if (BuyLineServerOpsId.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("BuyLine Server Ops Id was not specified in Config file.");
      }

      if (BuyLineServerOpsPass.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("BuyLine Server Ops Password was not specified in Config file.");
      }

      if (BuyLineVoidQueueBase.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("BuyLine Void Queue base was not specified in Config file.");
      }

      if (BuyLineVoidScheduledPeriod.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("BuyLine Void Schedular Period was not specified in Config file.");
      }
 
      // Only reached as true when the key is present with an empty value, because an absent key
      // gives "0".
      if (BuyLineServerStatusTemp.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("BuyLine Server Status was not specified in Config file.");
      }

      try
      {
        BuyLineServerStatus = new Integer(BuyLineServerStatusTemp).intValue();
      }
      catch (NumberFormatException nfe)
      {
        tmsPropertiesGeneralException.addApplicationException("BuyLine Server Status in Config file NOT a number.");
      }


      // The BuyLine timeout is required even though the general ConnectionTimeout is also loaded;
      // each is checked on its own.
      if (BuyLineConnectionTimeoutTemp.equals("") == true)
      {
        tmsPropertiesGeneralException.addApplicationException("BuyLine Connection Timeout was not specified in Config file.");
      }

      // On failure BuyLineConnectionTimeout keeps its previous value, 0 on a fresh instance.
      try
      {
        BuyLineConnectionTimeout = new Integer(BuyLineConnectionTimeoutTemp).intValue();
      }
      catch (NumberFormatException nfe)
      {
        tmsPropertiesGeneralException.addApplicationException("BuyLine Connection Timeout in Config file NOT a number.");
      }


      // The single decision point: any item recorded by the checks above causes the whole load to
      // fail, but only after every check has run, so the caller sees the full list at once.
      if (tmsPropertiesGeneralException.getExceptionItemCount() > 0)
      {
        throw tmsPropertiesGeneralException;
      }   

    }
    catch (TmsGeneralException tmsge)
    {
      // Rethrows the collected exception unchanged; without this catch the generic catch below
      // would wrap it and move its messages behind a cause.
      throw tmsge;
    }
    catch (Exception err)
    {
      // Any other failure, such as an IOException from opening or reading the file, is wrapped
      // here with its cause, so callers only have to handle TmsGeneralException.
      throw new TmsGeneralException("Exception Occurred during load of TMS properties.", err);
    }

    // Reached only when no problems were recorded; every field then holds the value read from the
    // file or the default written in this method.
    return;
  }

}
