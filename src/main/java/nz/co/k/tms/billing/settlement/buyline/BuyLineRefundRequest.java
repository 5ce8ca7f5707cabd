package nz.co.k.tms.billing.settlement.buyline;

import java.io.IOException;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.exception.TmsParseException;
import nz.co.k.tms.utility.DateHelper;

/**
 * BuyLineRefundRequest A class to represent a refund request message to BuyLine
 */
public class BuyLineRefundRequest {

    // 1. Ops ID 8 integer(8) OPS Operator ID
    private Integer dataOpsId = null;

    // 2. Sequence Number 6 integer(6)
    private Integer dataSequneceNumber = null;

    // 3. Password 8 varchar(8) OPS Desk Pass
    private String dataOpsPassord = null;

    // 4. Amount 8 integer(8) Amount to money to be Credited in
    // cents
    private Integer dataAmount = null;

    // 5. Account Number 19 integer(19) Unique Account Number
    private Long dataCardNumber = null;

    // 6. Expiry MMYYYY 6 interger(6) The Expiration Date MMYYYY
    private Integer dataCardExpiry = null;

    // 7. Xcurr NZD - 554
    private Integer dataCurrencyCode = null;

    /**
     * Constructor for A class to represent a refund request message to BuyLine
     * but generates a new Sequence number
     * 
     * @param opsId
     *            At most 8 char
     * @param opsPassord
     *            At most 8 char
     * @param amount
     *            At most 8 char
     * @param cardNumber
     *            At most 19 char
     * @param cardExpiry
     *            At most 6 char
     * @param currencyCode
     *            At most 3 digit
     * 
     * @throws TmsParseException
     */
    public BuyLineRefundRequest(Integer opsId, String opsPassord, Integer amount, Long cardNumber,
            Integer cardExpiry, Integer currencyCode) throws TmsParseException {

        // Each limit is checked on the decimal string, so a minus sign counts as a character. With
        // a maximum of 8, both 12345678 and -1234567 pass, but 123456789 fails. A null argument
        // throws NullPointerException here, not TmsParseException.
        if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundRequest: The OPS ID :").append(
                    opsId.toString()).append(": is longer than the allowed maximum of :").append(
                    BuyLineConst.OpsIdMaxLen).append(":").toString());

        }
        this.dataOpsId = opsId;

        // The sequence number is drawn before the remaining checks, so a later validation failure
        // still leaves the generator called once. No length check is applied to the generated
        // value.
        this.dataSequneceNumber = BuyLineHelper.getNextSequenceNumber();

        // The error text reports only the limit, never the password itself.
        if (opsPassord.length() > BuyLineConst.PasswordMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundRequest: The OPS Passord:")
                    .append(": is longer than the allowed maximum of :").append(
                    BuyLineConst.PasswordMaxLen).append(":").toString());

        }
        this.dataOpsPassord = opsPassord;

        if (amount.toString().length() > BuyLineConst.AmountMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundRequest: The Amount :").append(
                    amount.toString()).append(": is longer than the allowed maximum of :").append(
                    BuyLineConst.AmountMaxLen).append(":").toString());

        }
        this.dataAmount = amount;

        if (cardNumber.toString().length() > BuyLineConst.CardNumberMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundRequest: The Card Number :").append(
                    cardNumber.toString()).append(": is longer than the allowed maximum of :").append(
                    BuyLineConst.CardNumberMaxLen).append(":").toString());

        }
        this.dataCardNumber = cardNumber;

        // The expiry is held as an Integer, so a leading zero in the month is dropped and a month
        // below 10 has five digits. toString pads it again through paddExpiryDate.
        if (cardExpiry.toString().length() > BuyLineConst.CardExpiryMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundRequest: The Card Expiry :").append(
                    cardExpiry.toString()).append(": is longer than the allowed maximum of :").append(
                    BuyLineConst.CardExpiryMaxLen).append(":").toString());

        }
        this.dataCardExpiry = cardExpiry;

        // will throw parse exception if it cannot parse
        DateHelper.parseExpiryDate(this.dataCardExpiry.toString());

        // The currency code is checked only after parseExpiryDate has returned, so an unparseable
        // expiry is reported first.
        if (currencyCode.toString().length() > BuyLineConst.CurrencyCodeMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundRequest: The Currency Code :").append(
                    currencyCode.toString()).append(": is longer than the allowed maximum of :").append(
                    BuyLineConst.CurrencyCodeMaxLen).append(":").toString());

        }
        this.dataCurrencyCode = currencyCode;

    }

    /**
     * Constructor for A class to represent a refund request message to BuyLine
     * but uses supplied Sequence number if supplied
     * 
     * @param opsId
     *            At most 8 char
     * @param sequneceNumber
     *            null to generate new one from
     *            BuyLineHelper.getNextSequenceNumber();
     * @param opsPassord
     *            At most 8 char
     * @param amount
     *            At most 8 char
     * @param cardNumber
     *            At most 19 char
     * @param cardExpiry
     *            At most 6 char
     * @param currencyCode
     *            At most 3 digit
     * 
     * @throws TmsParseException
     */
    public BuyLineRefundRequest(Integer opsId, Integer sequneceNumber, String opsPassord, Integer amount,
            Long cardNumber, Integer cardExpiry, Integer currencyCode) throws TmsParseException {

        if (opsId.toString().length() > BuyLineConst.OpsIdMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundRequest: The OPS ID :").append(
                    opsId.toString()).append(": is longer than the allowed maximum of :").append(
                    BuyLineConst.OpsIdMaxLen).append(":").toString());

        }
        this.dataOpsId = opsId;

        // Null means a fresh number from getNextSequenceNumber. A supplied value is kept as is and
        // is not length-checked here, though toString still pads it through paddSequenceNumber.
        if (sequneceNumber == null) {
            this.dataSequneceNumber = BuyLineHelper.getNextSequenceNumber();
        } else {
            this.dataSequneceNumber = sequneceNumber;
        }

        if (opsPassord.length() > BuyLineConst.PasswordMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundRequest: The OPS Passord:")
                    .append(": is longer than the allowed maximum of :").append(
                    BuyLineConst.PasswordMaxLen).append(":").toString());

        }
        this.dataOpsPassord = opsPassord;

        if (amount.toString().length() > BuyLineConst.AmountMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundRequest: The Amount :").append(
                    amount.toString()).append(": is longer than the allowed maximum of :").append(
                    BuyLineConst.AmountMaxLen).append(":").toString());

        }
        this.dataAmount = amount;

        if (cardNumber.toString().length() > BuyLineConst.CardNumberMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundRequest: The Card Number :").append(
                    cardNumber.toString()).append(": is longer than the allowed maximum of :").append(
                    BuyLineConst.CardNumberMaxLen).append(":").toString());

        }
        this.dataCardNumber = cardNumber;

        if (cardExpiry.toString().length() > BuyLineConst.CardExpiryMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundRequest: The Card Expiry :").append(
                    cardExpiry.toString()).append(": is longer than the allowed maximum of :").append(
                    BuyLineConst.CardExpiryMaxLen).append(":").toString());

        }
        this.dataCardExpiry = cardExpiry;

        // will throw parse exception if it cannot parse
        DateHelper.parseExpiryDate(this.dataCardExpiry.toString());

        if (currencyCode.toString().length() > BuyLineConst.CurrencyCodeMaxLen) {
            throw new TmsParseException(new StringBuffer("BuyLineRefundRequest: The Currency Code :").append(
                    currencyCode.toString()).append(": is longer than the allowed maximum of :").append(
                    BuyLineConst.CurrencyCodeMaxLen).append(":").toString());

        }
        this.dataCurrencyCode = currencyCode;

    }

    /**
     * BuyLineRefundRequest::sendMessage
     * 
     * @return
     * @throws TmsGeneralException
     */
    public BuyLineRefundResponse sendMessage() throws TmsGeneralException {
        // Defaults to obeying the BuyLine status.
        return sendMessage(true);
    }

    /**
     * BuyLineRefundRequest::sendMessage
     * 
     * @param obeyStatus
     *            true means obeys BuyLineHelper.BuyLineStatus
     * 
     * @return
     * @throws TmsGeneralException
     */
    public BuyLineRefundResponse sendMessage(boolean obeyStatus) throws TmsGeneralException {

        // Stays null when the sender returns no response string, so callers must handle a null
        // result as well as an exception.
        BuyLineRefundResponse result = null;
        try {
            String responseString = BuyLineMessageSender.sendMessage(this.toString(), obeyStatus);
            if (responseString != null) {
                // convert from string to object and will throw parse exception
                // if necessary
                result = new BuyLineRefundResponse(responseString);
            }

            return result;

        } catch (IOException ioex) {
            // Only an IOException from the send is wrapped. A parse failure of the reply leaves
            // the BuyLineRefundResponse constructor unwrapped.
            throw new TmsGeneralException(" BuyLineRefundRequest sendMessage: IOException ", ioex);

        }

    }

    /**
     * BuyLineRefundRequest::toString generates the String that represents this object
     * 
     * @return string
     */
    public String toString() {

        // The layout is type R then seven fields joined by "~":
        // R~ops~seq~pass~amount~card~expiry~currency. Control info is added afterwards. Fields are
        // inserted unescaped, so the password must not contain "~".
        String result = "R";

        result = result.concat("~");
        result = result.concat(this.dataOpsId.toString());

        result = result.concat("~");
        // Only the sequence number and expiry go through the helper's padding; the other numeric
        // fields are written at their natural width.
        result = result.concat(BuyLineHelper.paddSequenceNumber(this.dataSequneceNumber));

        result = result.concat("~");
        result = result.concat(this.dataOpsPassord);

        result = result.concat("~");
        result = result.concat(this.dataAmount.toString());

        result = result.concat("~");
        result = result.concat(this.dataCardNumber.toString());

        result = result.concat("~");
        result = result.concat(BuyLineHelper.paddExpiryDate(this.dataCardExpiry));

        result = result.concat("~");
        result = result.concat(this.dataCurrencyCode.toString());

        // Control info is added last, over the complete field string, so any field change must
        // happen before this call.
        result = BuyLineHelper.addBuyLineControlInfo(result);

        return result;
    }

    /** getter for dataOpsId */
    public Integer getOpsId() {
        return this.dataOpsId;
    }

    /** getter for dataSequneceNumber */
    public Integer getSequneceNumber() {
        return this.dataSequneceNumber;
    }

    /** getter for dataOpsPassord */
    public String getOpsPassord() {
        return this.dataOpsPassord;
    }

    /** getter for dataAmount */
    public Integer getAmount() {
        return this.dataAmount;
    }

    /** getter for dataCardNumber */
    public Long getCardNumber() {
        return this.dataCardNumber;
    }

    /** getter for dataCardExpiry */
    public Integer getCardExpiry() {
        return this.dataCardExpiry;
    }

    /** getter for dataCurrencyCode */
    public Integer getCurrencyCode() {
        return this.dataCurrencyCode;
    }
}
