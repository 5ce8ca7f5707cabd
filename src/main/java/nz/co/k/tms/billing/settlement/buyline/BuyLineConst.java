package nz.co.k.tms.billing.settlement.buyline;

/**
 * Shared protocol constants for building and parsing BuyLine messages.
 */
public class  BuyLineConst {

	/** 
	*	These are the BuyLine status settings
	*/
	public static final int STATUS_ENABLED 		= 0;
	public static final int STATUS_DISBLED_RET_FAIL 	= 1;
	public static final int STATUS_DISBLED_RET_SUCCESSS 	= 2;

	/** 
	*	These are the database key to use to fire to get a Sequence SettlementNumber
	*/
	public static final String SEQ_NUM_DB_KEY 		= "BuyLineSeqNum";
	public static final int POS_SEQ_SETTLE_NUM		= 3;

	/** 
	*	This is the data cardholder and other settings required to test Buy Lines Request Settings.
	*/
	public static final String TEST_CRAD_NUMBER 		= "6009199900000017";
	public static final String TEST_VOID_PASSWORD 		= "CHANGEM1"; // This is the BuyLine passward
	public static final String TEST_REFUND_PASSWORD 	= "CHANGEM2"; // This is the BuyLine passward
	public static final int TEST_CRAD_EXPIRY		= 912;
	public static final int TEST_CURRENCY_CODE		= 840;

	/** 
	*	These are the allowed returnd results from the BuyLine system Responses
	*/
	public static final String RESPONSE_SUCCESS_BL 		= "OK"; // From all BuyLine ok resonses except BatchTotal 
	/**
	 * Both success codes fit ResponseCodeMaxLen of 2.
	 */
	public static final String RESPONSE_SUCCESS_BN 		= "00"; // From BatchTotal ok response

	
	/** 
	*	This is the message indicators
	*/
	public static final String MESSAGE_START 	= "\002";
	public static final String MESSAGE_END 		= "\003";
	/**
	 * Field separator for every message. The parsers also pass it to String.split as a regex. "~"
	 * is literal there, but a character like "|" or "." would need quoting.
	 */
	public static final String MESSAGE_DELIMITER 	= "~";
	public static final String AUTH_MESSAGE 	= "A";
	/**
	 * Message types are the first field and are compared with equals. MessageTypeMaxLen is 1, so
	 * each must stay one character.
	 */
	public static final String COMP_MESSAGE 	= "C";
	public static final String ENQU_MESSAGE 	= "E";
	public static final String PURC_MESSAGE 	= "P";
	public static final String REFU_MESSAGE 	= "R";
	public static final String BATT_MESSAGE 	= "T";
	public static final String BATL_MESSAGE 	= "L";
	public static final String VOID_MESSAGE 	= "V";
	public static final String LSTD_MESSAGE 	= "D";
	public static final String ACQU_MESSAGE 	= "Q";
	public static final String CURR_MESSAGE 	= "X";

	/** 
	*	These are the maximum sizes required by BuyLine for certin fields in certin message type
	*/
	public static final int MessageTypeMaxLen 	= 1;
	/**
	 * The limits below count characters of the text form, as the checks use toString().length(). A
	 * 6-character limit allows values up to 999999.
	 */
	public static final int TransactionAmountMaxLen= 8;
	public static final int CardNumberMaxLen 	= 19;
	public static final int CardExpiryMaxLen 	= 6;
	public static final int ShortCardExpiryMaxLen 	= 4;
	public static final int PasswordMaxLen 		= 8;
	public static final int CurrencyCodeMaxLen 	= 3;
	public static final int OpsIdMaxLen 		= 8;
	public static final int SequenceNumberMaxLen 	= 6;
	public static final int SettlementNumberMaxLen 	= 6;
	public static final int ResponseCodeMaxLen 	= 2;
	public static final int ResponseTextMaxLen 	= 60;

	/** 
	*	These are the maximum sizes required by BuyLine for certin fields in response types
	*/
	public static final int AcquirerMaxLen	 	= 10;
	public static final int AcquirerCountMaxLen 	= 2;
	public static final int AmountMaxLen 		= 8;
	public static final int ApprovalNumMaxLen 	= 6;
	public static final int AutomaticMaxLen 	= 1;
	public static final int CurrencyMaxLen 		= 10;
	public static final int CurrencyCountMaxLen 	= 2;
	public static final int MessTypeMaxLen 		= 1;
	public static final int PurchCountMaxLen 	= 6;
	public static final int PurchValueMaxLen 	= 10;
	public static final int RefundCountMaxLen 	= 6;
	public static final int RefundValueMaxLen 	= 10;
	public static final int StatusMaxLen 		= 2;
	public static final int TotalCountMaxLen 	= 6;
	public static final int TotalValueMaxLen 	= 10;

	/** 
	*	These are the maximum sizes required by BuyLine for the control data that goes before and after the message
	*/
	public static final int MessageLenghtLen 	= 3;

}
