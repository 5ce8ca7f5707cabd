/*
 * Holds an Acquirer Total response carried as a tilde-separated BuyLine message: the type marker
 * "Q", then ops ID, sequence number, response code, acquirer, purchase count and value, refund
 * count and value, and currency. One constructor builds it from typed values and rejects any value
 * whose text form is longer than the matching BuyLineConst maximum. The other passes a message
 * string through BuyLineHelper.removeBuyLineControlInfo, splits it, checks the marker and parses
 * the nine fields by position. toString writes the fields back in the same order and passes the
 * result to BuyLineHelper.addBuyLineControlInfo, and the getters return the stored values.
 */
package nz.co.k.tms.billing.settlement.buyline;

import java.util.Arrays;
import java.util.Iterator;

import nz.co.k.tms.exception.TmsParseException;

public class BuyLineAcquirerTotalResponse 
{
    /**
     * Both constructors either set all nine fields or throw, so a constructed object has no null
     * field and toString can call toString on each one.
     */
    private Integer dataOpsId=null;
    private Integer dataSequneceNumber=null;
    private String dataResponseCode=null;
    private String dataResponseAcquirer=null;
    private Integer dataResponsePurchaseCount=null;
    private Integer dataResponsePurchaseValue=null;
    private Integer dataResponseRefundCount=null;
    private Integer dataResponseRefundValue=null;
    private Integer dataResponseCurrency=null;
    
    /**
     * One-based token positions after splitting; position 1 is the message type, and any token
     * past position 10 is read and ignored.
     */
    private static final int MES_TYP_POS=1;
    private static final int OPS_ID_POS=2;
    private static final int SEQ_NUM_POS=3;
    private static final int RES_COD_POS=4;
    private static final int ACQ_TXT_POS=5;
    private static final int PUR_CNT_POS=6;
    private static final int PUR_VAL_POS=7;
    private static final int REF_CNT_POS=8;
    private static final int REF_VAL_POS=9;
    private static final int CUR_TXT_POS=10;

    /**
     * Values are checked in parameter order and the first one too long throws, so no partly built
     * object escapes. Length is measured on the decimal text, sign included: -42 counts as 3
     * characters. A null argument fails with NullPointerException from toString or length, not
     * TmsParseException.
     */
    public BuyLineAcquirerTotalResponse
	(Integer opsId
	,Integer sequneceNumber
	,String responseCode
	,String responseAcquirer
	,Integer responsePurchaseCount
	,Integer responsePurchaseValue
	,Integer responseRefundCount
	,Integer responseRefundValue
	,Integer responseCurrency)
	throws TmsParseException
    {
	if(opsId.toString().length()>BuyLineConst.OpsIdMaxLen)
	{
	    throw new TmsParseException("BuyLineAcquirerTotalResponse: The OPS ID :"
							      +opsId.toString()
							      +": is longer than the allowed maximum of :"
							      +BuyLineConst.OpsIdMaxLen
							      +":");
	}
	else
	{
	    this.dataOpsId=opsId;
	}
	if(sequneceNumber.toString().length()>BuyLineConst.SequenceNumberMaxLen)
	{
	    throw new TmsParseException("BuyLineAcquirerTotalResponse: The Sequnece Number :"
							      +sequneceNumber.toString()
							      +": is longer than the allowed maximum of :"
								+BuyLineConst.SequenceNumberMaxLen
								+":");
	}
	else
	{
	    this.dataSequneceNumber=sequneceNumber;
	}
	if(responseCode.length()>BuyLineConst.ResponseCodeMaxLen)
	{
	    throw new TmsParseException("BuyLineAcquirerTotalResponse: The Response Code :"
							      +responseCode
							      +": is longer than the allowed maximum of :"
							      +BuyLineConst.ResponseCodeMaxLen
							      +":");
	}
	else
	{
	    this.dataResponseCode=responseCode;
	}
	if(responseAcquirer.length()>BuyLineConst.AcquirerMaxLen)
	{
	    throw new TmsParseException("BuyLineAcquirerTotalResponse: The Acquirer :"
							      +responseAcquirer
							      +": is longer than the allowed maximum of :"
							      +BuyLineConst.AcquirerMaxLen
							      +":");
	}
	else
	{
	    this.dataResponseAcquirer=responseAcquirer;
	}
	if(responsePurchaseCount.toString().length()>BuyLineConst.PurchCountMaxLen)
	{
	    throw new TmsParseException("BuyLineAcquirerTotalResponse: The Purchase Count :"
							      +responsePurchaseCount.toString()
							      +": is longer than the allowed maximum of :"
							      +BuyLineConst.PurchCountMaxLen
							      +":");
	}
	else
	{
	    this.dataResponsePurchaseCount=responsePurchaseCount;
	}
	if(responsePurchaseValue.toString().length()>BuyLineConst.PurchValueMaxLen)
	{
	    throw new TmsParseException("BuyLineAcquirerTotalResponse: The Purchase Value :"
							      +responsePurchaseValue.toString()
							      +": is longer than the allowed maximum of :"
							      +BuyLineConst.PurchValueMaxLen
							      +":");
	}
	else
	{
	    this.dataResponsePurchaseValue=responsePurchaseValue;
	}
	if(responseRefundCount.toString().length()>BuyLineConst.RefundCountMaxLen)
	{
	    throw new TmsParseException("BuyLineAcquirerTotalResponse: The Refund Count :"
							      +responseRefundCount.toString()
							      +": is longer than the allowed maximum of :"
							      +BuyLineConst.RefundCountMaxLen
							      +":");
	}
	else
	{
	    this.dataResponseRefundCount=responseRefundCount;
	}
	if(responseRefundValue.toString().length()>BuyLineConst.RefundValueMaxLen)
	{
	    throw new TmsParseException("BuyLineAcquirerTotalResponse: The Refund Value :"
							      +responseRefundValue.toString()
							      +": is longer than the allowed maximum of :"
							      +BuyLineConst.RefundValueMaxLen
							      +":");
	}
	else
	{
	    this.dataResponseRefundValue=responseRefundValue;
	}
	if(responseCurrency.toString().length()>BuyLineConst.CurrencyMaxLen)
	{
	    throw new TmsParseException("BuyLineAcquirerTotalResponse: The Currency :"
							      +responseCurrency.toString()
							      +": is longer than the allowed maximum of :"
							      +BuyLineConst.CurrencyMaxLen
							      +":");
	}
	else
	{
	    this.dataResponseCurrency=responseCurrency;
	}
    }
    
    /**
     * Unlike the typed constructor, this one applies no BuyLineConst length limits, so a parsed
     * value may be longer than that constructor would accept.
     */
    public BuyLineAcquirerTotalResponse(String messageString)
    throws TmsParseException
    {
	if(messageString!=null)
	{
	    // The string goes through BuyLineHelper.removeBuyLineControlInfo before splitting,
	    // matching the addBuyLineControlInfo call in toString.
	    messageString=BuyLineHelper.removeBuyLineControlInfo(messageString);
	    
	    //create this request, keeping empty fields
	    Iterator<String> tokenizedMessage=Arrays.asList(messageString.split("~", -1)).iterator();

	    if(tokenizedMessage!=null)
	    {
		// tokenCount is the position of the token the next call to next() returns; each branch
		// calls next() exactly once, so the count and the iterator stay in step.
		int tokenCount=1;
		while(tokenizedMessage.hasNext()) 
		{
		    if(tokenCount==MES_TYP_POS)
		    {
			// The first token must be exactly "Q", case-sensitive, or the message is rejected
			// before any other field is read.
			if(!tokenizedMessage.next().equals("Q"))
			    {
				throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
								  +"the message string passed in is not an Acquirer Total response ");
			    }
		    }
		    else if(tokenCount==OPS_ID_POS)
		    {
			try
			{
			    // Integer parsing rejects spaces, decimals and values beyond int range with
			    // NumberFormatException, which is rethrown as TmsParseException naming the field.
			    this.dataOpsId=new Integer(tokenizedMessage.next());
			}
			catch (NumberFormatException nfex)
			{
			    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
							 +"OpsId must be an Integer : "
							 +nfex.getMessage());
			}
		    }
		    else if(tokenCount==SEQ_NUM_POS)
		    {
			try
			{
			    this.dataSequneceNumber=new Integer(tokenizedMessage.next());
			}
			catch (NumberFormatException nfex)
			{
			    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
								+"SequneceNumber must be an Integer : "
								+nfex.getMessage());
			}
		    }
		    else if(tokenCount==RES_COD_POS)
		    {
			this.dataResponseCode=tokenizedMessage.next();
		    }
		    else if(tokenCount==ACQ_TXT_POS)
		    {
			this.dataResponseAcquirer=tokenizedMessage.next();
		    }
		    else if(tokenCount==PUR_CNT_POS)
		    {
			try
			{
			    this.dataResponsePurchaseCount=new Integer(tokenizedMessage.next());
			}
			catch (NumberFormatException nfex)
			{
			    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
								+"Purchase Count must be an Integer : "
								+nfex.getMessage());
			}
		    }
		    else if(tokenCount==PUR_VAL_POS)
		    {
			try
			{
			    this.dataResponsePurchaseValue=new Integer(tokenizedMessage.next());
			}
			catch (NumberFormatException nfex)
			{
			    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
								+"Purchase Value must be an Integer : "
								+nfex.getMessage());
			}
		    }
		    else if(tokenCount==REF_CNT_POS)
		    {
			try
			{
			    this.dataResponseRefundCount=new Integer(tokenizedMessage.next());
			}
			catch (NumberFormatException nfex)
			{
			    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
								+"Refund Count must be an Integer : "
								+nfex.getMessage());
			}
		    }
		    else if(tokenCount==REF_VAL_POS)
		    {
			try
			{
			    this.dataResponseRefundValue=new Integer(tokenizedMessage.next());
			}
			catch (NumberFormatException nfex)
			{
			    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
								+"Refund Value must be an Integer : "
								+nfex.getMessage());
			}
		    }
		    else if(tokenCount==CUR_TXT_POS)
		    {
			try
			{
			    this.dataResponseCurrency=new Integer(tokenizedMessage.next());
			}
			catch (NumberFormatException nfex)
			{
			    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
								+"Currency Code must be an Integer : "
								+nfex.getMessage());
			}
		    }
		    else
		    {
			//skip any extra fields so the loop keeps advancing
			tokenizedMessage.next();
		    }
		    
		    tokenCount+=1;
		}
		
		//verify each item
		if(dataOpsId==null)
		{
		    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
						+"OpsId was null after tokenizing message string");
		}
		if(dataSequneceNumber==null)
		{
		    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
						+"SequneceNumber was null after tokenizing message string");
		}
		if(dataResponseCode==null)
		{
		    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
						+"ResponseCode was null after tokenizing message string");
		}
		if(dataResponseAcquirer==null)
		{
		    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
						+"Acquirer was null after tokenizing message string");
		}
		if(dataResponsePurchaseCount==null)
		{
		    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
						+"Purchase Count was null after tokenizing message string");
		}
		if(dataResponsePurchaseValue==null)
		{
		    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
						+"Purchase Value was null after tokenizing message string");
		}
		if(dataResponseRefundCount==null)
		{
		    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
						+"Refund Count was null after tokenizing message string");
		}
		if(dataResponseRefundValue==null)
		{
		    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
						+"Refund Value was null after tokenizing message string");
		}
		if(dataResponseCurrency==null)
		{
		    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
						+"Currency was null after tokenizing message string");
		}
	    }
	}
	else
	{
	    // A null message is rejected outright with TmsParseException rather than producing an
	    // empty response.
	    throw new TmsParseException("BuyLineAcquirerTotalResponse create : "
							      +"You cannot create a response from a null message string");
	}
    }
    
    /**
     * Writes the fields in parse order joined by "~" with no trailing separator; ops ID 5,
     * sequence 9, code "00", acquirer "X", then 1, 100, 0, 0 and currency 7 give
     * "Q~5~9~00~X~1~100~0~0~7" before the control information is added.
     */
    public String toString()
    {
	String result="Q";
	result=result.concat("~");
	result=result.concat(this.dataOpsId.toString());
	result=result.concat("~");
	result=result.concat(this.dataSequneceNumber.toString());
	result=result.concat("~");
	result=result.concat(this.dataResponseCode);
	result=result.concat("~");
	result=result.concat(this.dataResponseAcquirer);
	result=result.concat("~");
	result=result.concat(this.dataResponsePurchaseCount.toString());
	result=result.concat("~");
	result=result.concat(this.dataResponsePurchaseValue.toString());
	result=result.concat("~");
	result=result.concat(this.dataResponseRefundCount.toString());
	result=result.concat("~");
	result=result.concat(this.dataResponseRefundValue.toString());
	result=result.concat("~");
	result=result.concat(this.dataResponseCurrency.toString());

	result=BuyLineHelper.addBuyLineControlInfo(result);
	
	return result;
    }

    /**
     * The getters return the stored objects as they are; on a constructed instance none of them
     * returns null.
     */
    public Integer getOpsId()
    {
	return this.dataOpsId;
    }
    
    public Integer getSequneceNumber()
    {
	return this.dataSequneceNumber;
    }
    
    public String getResponseCode()
    {
	return this.dataResponseCode;
    }
    
    public String getResponseAcquirer()
    {
	return this.dataResponseAcquirer;
    }
    
    public Integer getResponsePurchaseCount()
    {
	return this.dataResponsePurchaseCount;
    }
    
    public Integer getResponsePurchaseValue()
    {
	return this.dataResponsePurchaseValue;
    }
    
    public Integer getResponseRefundCount()
    {
	return this.dataResponseRefundCount;
    }
    
    public Integer getResponseRefundValue()
    {
	return this.dataResponseRefundValue;
    }
    
    public Integer getResponseCurrency()
    {
	return this.dataResponseCurrency;
    }
}
