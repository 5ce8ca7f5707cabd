/*
 * Builds XML text for messages exchanged by the TMS components, and converts account and
 * service-authorisation records between the data classes and the Castor-generated XML classes.
 * Each message factory gets a header from createBasicTmsServerMessage or createBasicTmsMessage and
 * attaches one payload block. It then passes the tree to a marshal method, which writes it through
 * Castor's static Marshaller into a StringWriter. The conversion methods copy fields one by one
 * into a fresh object and keep no state, so every method is static and may be called in any order.
 */
package nz.co.k.tms.utility;

import java.io.StringWriter;
import java.util.Date;

import nz.co.k.tms.billing.ejb.NCBAddressData;
import nz.co.k.tms.billing.ejb.NCBData;
import nz.co.k.tms.xml.MessageAuthBlk;
import nz.co.k.tms.xml.MessageResponseBlk;
import nz.co.k.tms.xml.MessageTypeChoice;
import nz.co.k.tms.xml.Ncb;
import nz.co.k.tms.xml.NcbAddress;
import nz.co.k.tms.xml.ResponseGeneral;
import nz.co.k.tms.xml.TmsMessage;
import nz.co.k.tms.xml.TmsNcbServiceAuth;
import nz.co.k.tms.xml.report.audit.TmsAuditReport;
import nz.co.k.tms.xml.report.billing.TmsBillingReport;
import nz.co.k.tms.xml.report.fraud.TmsFraudReport;
import nz.co.k.tms.xml.report.royalty.TmsRoyaltyReport;
import nz.co.k.tms.xml.report.settlement.TmsSettlementReport;
import nz.co.k.tms.xml.report.usage.TmsUsageReport;
import nz.co.k.tms.xml.server.GeneralAvailable;
import nz.co.k.tms.xml.server.GeneralUnavailable;
import nz.co.k.tms.xml.server.NcbServiceAuth;
import nz.co.k.tms.xml.server.ServerMessageGeneralBlk;
import nz.co.k.tms.xml.server.ServerMessageRatingBlk;
import nz.co.k.tms.xml.server.TmsServerMessage;
import nz.co.k.tms.xml.server.UpdateFull;
import nz.co.k.tms.xml.server.UpdateNcb;
import nz.co.k.tms.xml.server.UpdateRating;
import nz.co.k.tms.xml.server.UpdateRatingItem;
import nz.co.k.tms.xml.server.types.ComponentType;
import nz.co.k.tms.xml.types.NcbAddressTypeType;
import nz.co.k.tms.xml.types.NcbTypeType;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Helps with generating XML messages.
 *
 */
public class XmlHelper
{
	
	/**
	 * Builds a server message asking for a full rating update, using the current time in
	 * milliseconds as the message id. Marshalling and validation exceptions are caught with empty
	 * handlers, so the caller receives null instead of XML when Castor rejects the tree.
	 */
	public static String createUpdateFullServerMessage()
	{
	    // The id comes from a separate call to DateHelper.getCurrentDate() from the one that sets
	    // the timestamp inside createBasicTmsServerMessage.
	    TmsServerMessage tms = 
	      XmlHelper.createBasicTmsServerMessage(new Long(DateHelper.getCurrentDate().getTime()));

	    ServerMessageRatingBlk serverMessageRatingBlk = new ServerMessageRatingBlk();
	    UpdateFull updateFull = new UpdateFull();
	    // An empty UpdateFull carries no fields; its presence in the rating block is the whole
	    // instruction.
	    serverMessageRatingBlk.setUpdateFull(updateFull);
	    tms.setServerMessageRatingBlk(serverMessageRatingBlk);
	    
	    String result = null;
	    try 
	    {
	        result = XmlHelper.marshalTmsServerMessage(tms);
	    } catch (MarshalException e)
	    {
	    } catch (ValidationException e)
	    {
	    }

	    return result;
	}
	
	/**
	 * Same shape as createUpdateFullServerMessage but with an UpdateNcb payload naming one account
	 * and one rating; here Castor failures reach the caller instead of yielding null.
	 */
	public static String createUpdateNcbServerMessage(Integer ncbId, Integer ratingId)
	    throws MarshalException, ValidationException
	{
	    TmsServerMessage tms = 
	      XmlHelper.createBasicTmsServerMessage(new Long(DateHelper.getCurrentDate().getTime()));
	    
	    ServerMessageRatingBlk serverMessageRatingBlk = new ServerMessageRatingBlk();
	    UpdateNcb updateNcb = new UpdateNcb();
	    updateNcb.setNcbId(ncbId);
	    updateNcb.setRatingId(ratingId);
	    serverMessageRatingBlk.setUpdateNcb(updateNcb);
	    tms.setServerMessageRatingBlk(serverMessageRatingBlk);

	    String result = null;
	    try 
	    {
	        // The catch blocks rethrow the same exception objects, so the behaviour matches
	        // calling marshalTmsServerMessage without a try.
	        result = XmlHelper.marshalTmsServerMessage(tms);
	    } catch (MarshalException e)
	    {
	        throw e;
	    } catch (ValidationException e)
	    {
	        throw e;
	    }

	    return result;
	}

	/**
	 * Builds a rating-block message carrying an UpdateRatingItem for the given item and rating
	 * ids; exceptions from marshalling propagate unchanged.
	 */
	public static String createUpdateRatingItemServerMessage(Integer itemId, Integer ratingId)
	    throws MarshalException, ValidationException
	{
	    TmsServerMessage tms = 
	      XmlHelper.createBasicTmsServerMessage(new Long(DateHelper.getCurrentDate().getTime()));

	    ServerMessageRatingBlk serverMessageRatingBlk = new ServerMessageRatingBlk();
	    UpdateRatingItem updateRatingItem = new UpdateRatingItem();
	    updateRatingItem.setItemId(itemId);
	    updateRatingItem.setRatingId(ratingId);
	    serverMessageRatingBlk.setUpdateRatingItem(updateRatingItem);
	    tms.setServerMessageRatingBlk(serverMessageRatingBlk);
	    
	    String result = null;
	    try 
	    {
	        result = XmlHelper.marshalTmsServerMessage(tms);
	    } catch (MarshalException e)
	    {
	        throw e;
	    } catch (ValidationException e)
	    {
	        throw e;
	    }

	    return result;
	}

	/**
	 * Builds a rating-block message whose UpdateRating payload holds only a rating id; exceptions
	 * propagate as in createUpdateNcbServerMessage.
	 */
	public static String createUpdateRatingServerMessage(Integer ratingId)
	    throws MarshalException, ValidationException
	{
	    TmsServerMessage tms = 
	      XmlHelper.createBasicTmsServerMessage(new Long(DateHelper.getCurrentDate().getTime()));

	    ServerMessageRatingBlk serverMessageRatingBlk = new ServerMessageRatingBlk();
	    UpdateRating updateRating = new UpdateRating();
	    updateRating.setRatingId(ratingId);
	    serverMessageRatingBlk.setUpdateRating(updateRating);
	    tms.setServerMessageRatingBlk(serverMessageRatingBlk);
	    
	    String result = null;
	    try 
	    {
	        result = XmlHelper.marshalTmsServerMessage(tms);
	    } catch (MarshalException e)
	    {
	        throw e;
	    } catch (ValidationException e)
	    {
	        throw e;
	    }

	    return result;
	}

	/**
	 * Announces that the BILLING component is available, using the general block instead of the
	 * rating block. Like createUpdateFullServerMessage, it returns null when marshalling or
	 * validation fails.
	 */
	public static String createAvailableServerMessage()
	{
	    TmsServerMessage tms = 
	      XmlHelper.createBasicTmsServerMessage(new Long(DateHelper.getCurrentDate().getTime()));
	    GeneralAvailable generalAvailable = new GeneralAvailable();
	    generalAvailable.setComponentAvailable(ComponentType.BILLING);
	    ServerMessageGeneralBlk serverMessageGeneralBlk = new ServerMessageGeneralBlk();
	    serverMessageGeneralBlk.setGeneralAvailable(generalAvailable);
	    tms.setServerMessageGeneralBlk(serverMessageGeneralBlk);
	    String result = null;
	    try 
	    {
	        result = XmlHelper.marshalTmsServerMessage(tms);
	    } catch (MarshalException e)
	    {
	    } catch (ValidationException e)
	    {
	    }
	    return result;
	}
	
	/**
	 * Mirror of createAvailableServerMessage that announces BILLING as unavailable; a marshalling
	 * failure also yields null here.
	 */
	public static String generateUnavailableServerMessage()
	{
	    TmsServerMessage tms = 
	        XmlHelper.createBasicTmsServerMessage(new Long(DateHelper.getCurrentDate().getTime()));
	    GeneralUnavailable generalUnavailable = new GeneralUnavailable();
	    generalUnavailable.setComponentUnavailable(ComponentType.BILLING);
	    ServerMessageGeneralBlk serverMessageGeneralBlk = new ServerMessageGeneralBlk();
	    serverMessageGeneralBlk.setGeneralUnavailable(generalUnavailable);
	    tms.setServerMessageGeneralBlk(serverMessageGeneralBlk);
	    String result = null;
	    try 
	    {
	        result = XmlHelper.marshalTmsServerMessage(tms);
	    } catch (MarshalException e)
	    {
	    } catch (ValidationException e)
	    {
	    }
	    return result;		    
	}
	
	/**
	 * Copies an address record into its XML form and tags it with the supplied address type.
	 * Fields that are null in the source are skipped, so the XML object keeps whatever value it
	 * has for them after construction.
	 */
	public static NcbAddress convertNcbAddressDataToNcbAddress(NCBAddressData ncbAddressData, 
	        NcbAddressTypeType ncbAddressType)
	{
	    NcbAddress ncbAddress = new NcbAddress();

	    ncbAddress.setSelectedAddressType(ncbAddressType);
	    
	    if (ncbAddressData.getCity() != null)
	        ncbAddress.setCity(ncbAddressData.getCity());
	    
	    if (ncbAddressData.getCountryCode() != null)
	        ncbAddress.setCountyCode(ncbAddressData.getCountryCode());
	    
	    if (ncbAddressData.getEmail() != null)
	        ncbAddress.setEmail(ncbAddressData.getEmail());
	    
	    if (ncbAddressData.getFaxNumber() != null)
	        ncbAddress.setFaxNumber(ncbAddressData.getFaxNumber());
	    
	    if (ncbAddressData.getPhoneNumber() != null)
	        ncbAddress.setPhoneNumber(ncbAddressData.getPhoneNumber());
	    
	    if (ncbAddressData.getPostalCode() != null)
	        ncbAddress.setPostalCode(ncbAddressData.getPostalCode());
	    
	    if (ncbAddressData.getStateProv() != null)
	        ncbAddress.setStateProv(ncbAddressData.getStateProv());
	    
	    if (ncbAddressData.getStreetLine1() != null)
	        ncbAddress.setStreetLine1(ncbAddressData.getStreetLine1());
	    
	    if (ncbAddressData.getStreetLine2() != null)
	        ncbAddress.setStreetLine2(ncbAddressData.getStreetLine2());

	    if (ncbAddressData.getStreetLine3() != null)
	        ncbAddress.setStreetLine3(ncbAddressData.getStreetLine3());
	    
	    return ncbAddress;
	}

    
	/**
	 * Converts an XML account into a data record. The ids are copied only when present, and the
	 * type falls back to CUSTOMER_TYPE when absent. The name, login and password fields are copied
	 * directly, nulls included.
	 */
	public static NCBData convertNcbToNCBData(Ncb ncb)
	{
	    NCBData newNcbData = new NCBData();

	    if (ncb.getNcbId() != null)
	    	newNcbData.setNcbId(ncb.getNcbId());
	    
	    if (ncb.getParentNcbId() != null)
	    	newNcbData.setParentNcbId(ncb.getParentNcbId());
	    
	    if (ncb.getNcbType() != null)
	        newNcbData.setNcbTypeId(new Integer(ncb.getNcbType().getType()));
        else
            newNcbData.setNcbTypeId(new Integer(NcbTypeType.CUSTOMER_TYPE));
	    
	    newNcbData.setName(ncb.getName());
	    newNcbData.setNameLast(ncb.getNameLast());
	    newNcbData.setNamePrefix(ncb.getNamePrefix());
	    newNcbData.setNameSuffix(ncb.getNameSuffix());
        newNcbData.setLoginName(ncb.getLogin());
        newNcbData.setPassword(ncb.getPassword());

        // The certificate is stored as text built by the String constructor from whatever
        // getCertificate returns; with no certificate, cert is left unset.
        if (ncb.getCertificate() != null)
		    newNcbData.setCert(new String(ncb.getCertificate()));
	    
	    return newNcbData;
	}
	
    /**
     * Reverse of convertNcbToNCBData. The stored type id is used as an index into
     * TmsConst.NCB_TYPE, and the string found there is resolved through NcbTypeType.valueOf. An id
     * outside that array's bounds throws ArrayIndexOutOfBoundsException. The certificate is not
     * copied in this direction.
     */
    public static Ncb convertNcbDataToNCB(NCBData ncbData)
	{
		Ncb newNcb = new Ncb();
		newNcb.setLogin(ncbData.getLoginName());
		newNcb.setName(ncbData.getName());
		newNcb.setNameLast(ncbData.getNameLast());
		newNcb.setNamePrefix(ncbData.getNamePrefix());
		newNcb.setNameSuffix(ncbData.getNameSuffix());
		newNcb.setNcbId(ncbData.getNcbId());
		if (ncbData.getParentNcbId() != null)
	    	newNcb.setParentNcbId(ncbData.getParentNcbId());
		if (ncbData.getNcbTypeId() != null)
		{
		    // Example: a type id of 2 reads TmsConst.NCB_TYPE[2], and valueOf must accept that
		    // string. The array order therefore has to line up with the enumeration's int codes.
		    newNcb.setNcbType(NcbTypeType.valueOf(TmsConst.NCB_TYPE[ncbData.getNcbTypeId().intValue()]));
		}
		else
        {
		    // A missing type id falls back to the customer type, matching the default in
		    // convertNcbToNCBData.
		    newNcb.setNcbType(NcbTypeType.valueOf(TmsConst.NCB_TYPE[NcbTypeType.CUSTOMER_TYPE]));		        
        }
		newNcb.setPassword(ncbData.getPassword());
		return newNcb;
	}
	
	/**
	 * Copies an account into the server-package class also named Ncb, which is why the name is
	 * fully qualified. Only the login, the name parts, the id, the parent id and the password are
	 * carried over; the account type and certificate are not.
	 */
	public static nz.co.k.tms.xml.server.Ncb convertNcbToServerNcb(Ncb ncbToConvert)
	{
		nz.co.k.tms.xml.server.Ncb newNcb = new nz.co.k.tms.xml.server.Ncb();
		newNcb.setLogin(ncbToConvert.getLogin());
		newNcb.setName(ncbToConvert.getName());
		newNcb.setNameLast(ncbToConvert.getNameLast());
		newNcb.setNamePrefix(ncbToConvert.getNamePrefix());
		newNcb.setNameSuffix(ncbToConvert.getNameSuffix());
		newNcb.setNcbId(ncbToConvert.getNcbId());
		if (ncbToConvert.getParentNcbId() != null)
		    newNcb.setParentNcbId(ncbToConvert.getParentNcbId());
		newNcb.setPassword(ncbToConvert.getPassword());		
		return newNcb;
	}

	/**
	 * Inverse of convertNcbToServerNcb over the same fields, so the result has no type or
	 * certificate set.
	 */
	public static Ncb convertServerNcbToNcb(nz.co.k.tms.xml.server.Ncb ncbToConvert)
	{
		Ncb newNcb = new Ncb();
		newNcb.setLogin(ncbToConvert.getLogin());
		newNcb.setName(ncbToConvert.getName());
		newNcb.setNameLast(ncbToConvert.getNameLast());
		newNcb.setNamePrefix(ncbToConvert.getNamePrefix());
		newNcb.setNameSuffix(ncbToConvert.getNameSuffix());
		newNcb.setNcbId(ncbToConvert.getNcbId());
		if (ncbToConvert.getParentNcbId() != null)
		    newNcb.setParentNcbId(ncbToConvert.getParentNcbId());
		newNcb.setPassword(ncbToConvert.getPassword());		
		return newNcb;
	}

	/**
	 * Copies the four service-authorisation fields (account id, connection limit, authorisation
	 * time and service) into the server form without changing any value.
	 */
	public static NcbServiceAuth convertNcbServiceAuthToServerNcbServiceAuth(TmsNcbServiceAuth tmsNcbServiceAuthToConvert)
	{
		NcbServiceAuth newNcbServiceAuth = new NcbServiceAuth();
		newNcbServiceAuth.setNcbId(tmsNcbServiceAuthToConvert.getNcbId());
		newNcbServiceAuth.setNcbConnectionLimit(tmsNcbServiceAuthToConvert.getNcbConnectionLimit());
		newNcbServiceAuth.setNcbServiceAuthDateTime(tmsNcbServiceAuthToConvert.getNcbServiceAuthDateTime());
		newNcbServiceAuth.setNcbService(tmsNcbServiceAuthToConvert.getNcbService());		
		return newNcbServiceAuth;
    }
	
	/**
	 * Inverse of convertNcbServiceAuthToServerNcbServiceAuth over the same four fields.
	 */
	public static TmsNcbServiceAuth convertServerNcbServiceAuthToNcbServiceAuth(NcbServiceAuth ncbServiceAuthToConvert)
	{
		TmsNcbServiceAuth newTmsNcbServiceAuth = new TmsNcbServiceAuth();
		newTmsNcbServiceAuth.setNcbId(ncbServiceAuthToConvert.getNcbId());
		newTmsNcbServiceAuth.setNcbConnectionLimit(ncbServiceAuthToConvert.getNcbConnectionLimit());
		newTmsNcbServiceAuth.setNcbServiceAuthDateTime(ncbServiceAuthToConvert.getNcbServiceAuthDateTime());
		newTmsNcbServiceAuth.setNcbService(ncbServiceAuthToConvert.getNcbService());		
		return newTmsNcbServiceAuth;
	}
	
	/**
	 * Serialises a server message to an XML string by having Castor write the object tree into an
	 * in-memory writer. A MarshalException or ValidationException from Castor leaves this method,
	 * and no string is returned in that case.
	 */
	public static String marshalTmsServerMessage(final TmsServerMessage tmsServerMessage) 
      throws MarshalException, ValidationException
	{
		StringWriter ms = new StringWriter();
		Marshaller.marshal(tmsServerMessage, ms);		
		return (ms.toString());	
	}
	
    /**
     * Same procedure as marshalTmsServerMessage, but for client-facing TmsMessage trees;
     * createGeneralResponseMessage finishes by calling this.
     */
    public static String marshalTmsMessage(final TmsMessage tmsMessage)
        throws MarshalException, ValidationException
    {
        StringWriter ms = new StringWriter();
        Marshaller.marshal(tmsMessage, ms);     
        return (ms.toString()); 
    }

    /**
     * This and the five report marshallers below repeat the StringWriter pattern for each report
     * root type and differ only in the parameter type.
     */
    public static String marshalTmsBillingReportMessage(final TmsBillingReport tmsBillingReport)
        throws MarshalException, ValidationException
    {
        StringWriter outputStringWriter = new StringWriter();
        Marshaller.marshal(tmsBillingReport, outputStringWriter);       
        return (outputStringWriter.toString());    
    }  

    public static String marshalTmsUsageReportMessage(final TmsUsageReport tmsUsageReport)
        throws MarshalException, ValidationException
    {
        StringWriter outputStringWriter = new StringWriter();
        Marshaller.marshal(tmsUsageReport, outputStringWriter);       
        return (outputStringWriter.toString());    
    }  
    
    public static String marshalTmsFraudReportMessage(final TmsFraudReport tmsFraudReport)
		throws MarshalException, ValidationException
    {
        StringWriter outputStringWriter = new StringWriter();
        Marshaller.marshal(tmsFraudReport, outputStringWriter);       
        return (outputStringWriter.toString());    
    }

    public static String marshalTmsSettlementReportMessage(final TmsSettlementReport tmsSettlementReport)
	throws MarshalException, ValidationException
	{
	    StringWriter outputStringWriter = new StringWriter();
	    Marshaller.marshal(tmsSettlementReport, outputStringWriter);       
	    return (outputStringWriter.toString());    
	}

    public static String marshalTmsRoyaltyReportMessage(final TmsRoyaltyReport tmsRoyaltyReport)
	throws MarshalException, ValidationException
	{
	    StringWriter outputStringWriter = new StringWriter();
	    Marshaller.marshal(tmsRoyaltyReport, outputStringWriter);       
	    return (outputStringWriter.toString());    
	}

    public static String marshalTmsAuditReportMessage(final TmsAuditReport tmsAuditReport)
	throws MarshalException, ValidationException
	{
	    StringWriter outputStringWriter = new StringWriter();
	    Marshaller.marshal(tmsAuditReport, outputStringWriter);       
	    return (outputStringWriter.toString());    
	} 
    
	/**
	 * Creates a server message header stamped with the current date. A null id is replaced by -1,
	 * so the header always carries an id.
	 */
	public static TmsServerMessage createBasicTmsServerMessage(Long messageId)
	{
		TmsServerMessage tmsServerMessage = new TmsServerMessage();
		tmsServerMessage.setServerMessageDateTime(DateHelper.getCurrentDate());
		if (messageId == null)
			messageId = new Long(-1L);
		tmsServerMessage.setServerMessageId(messageId);
		return tmsServerMessage;
	}
	
	/**
	 * Creates a client message header with the given id and the current time. A null id becomes
	 * -1, and a null auth block becomes a new block with account id 0, so the message always has
	 * both parts before a payload is attached.
	 */
	public static TmsMessage createBasicTmsMessage(Long messageId, MessageAuthBlk authBlk)
	{
		Date currentDate = DateHelper.getCurrentDate();
		TmsMessage basicMessage = new TmsMessage();
		if (messageId == null)
			messageId = new Long(-1L);
		basicMessage.setMessageId(messageId);
		basicMessage.setMessageDateTime(currentDate);
		if (authBlk == null)
		{
			authBlk = new MessageAuthBlk();
			authBlk.setNcbId(new Integer(0));
		}
		basicMessage.setMessageAuthBlk(authBlk);
		return basicMessage;
	}
	
	/**
	 * Wraps an account id in an auth block, in the form that createBasicTmsMessage and
	 * createGeneralResponseMessage accept.
	 */
	public static MessageAuthBlk createTmsMessageAuthBlock(Integer ncbId)
	{
		MessageAuthBlk messageAuthBlk = new MessageAuthBlk();
		messageAuthBlk.setNcbId(ncbId);
		return messageAuthBlk;
	}
	
	/**
	 * Builds and marshals a response message holding one general response with a numeric code, an
	 * action string, a description and a validity window. Marshalling and validation failures
	 * propagate to the caller.
	 */
	public static String createGeneralResponseMessage(Long messageId, MessageAuthBlk auth, 
	        String actionString,
	        int responseCode, String responseDescription, 
	        Integer responseMessageDaysValidFor) 
	   throws MarshalException, ValidationException
	{
	    
		// One timestamp serves as both the response time and the start of the expiry window, so
		// the two agree; the header from createBasicTmsMessage takes its own reading of the clock.
		Date currentDate = DateHelper.getCurrentDate();
		TmsMessage createdMessage = createBasicTmsMessage(messageId, auth);
		MessageResponseBlk responseBlk = new MessageResponseBlk();
		ResponseGeneral general = new ResponseGeneral();
		// The code is carried as its decimal string; for example, 0 becomes "0".
		general.setCode(Integer.toString(responseCode));
		general.setActionString(actionString);
		String responseDescriptionDetail = "";
		// For a nonzero code, the description is followed by a space and the text at that index of
		// TmsConst.CODE_DESCRIPTION. For example, code 3 with "Bad input" gives "Bad input "
		// followed by CODE_DESCRIPTION[3]. A code outside the array's bounds raises
		// ArrayIndexOutOfBoundsException out of this method.
		if (responseCode != 0)
		{
		    responseDescriptionDetail = responseDescription;
	        try 
	        {
	            // String.valueOf turns a null description into the text "null" before the code
	            // text is appended.
	            responseDescriptionDetail = new StringBuffer(String.valueOf(responseDescriptionDetail))
	                  .append(" ")
	                  .append(TmsConst.CODE_DESCRIPTION[responseCode])
	                  .toString();
	        }
	        catch (java.lang.NumberFormatException nfe)
	        {
	            
	        }
		}
		else
        {
           // Code 0 uses the caller's description unchanged, which may be null.
           responseDescriptionDetail = responseDescription; 
        }
		general.setDescription(responseDescriptionDetail);
		general.setResponseDateTime(currentDate);
		// The expiry is the response time advanced by responseMessageDaysValidFor days through
		// DateHelper.
		Date expiryDate = 
			DateHelper.addDaysToDate(currentDate, responseMessageDaysValidFor);
		general.setResponseExpiryDateTime(expiryDate);
		// The single general response goes into a response block, and that block into a
		// MessageTypeChoice, because the message carries its payload through that choice.
		responseBlk.addResponseGeneral(general);
		MessageTypeChoice messageTypeChoice = new MessageTypeChoice();
		messageTypeChoice.setMessageResponseBlk(responseBlk);
		createdMessage.setMessageTypeChoice(messageTypeChoice);
		return (marshalTmsMessage(createdMessage));		
	}
}
