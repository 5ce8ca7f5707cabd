package nz.co.k.tms.exception;

import java.io.Serializable;

/**
 * General Exception Item class.
 * Defines contents of a contained exception item object.
 */

public class TmsGeneralExceptionItem implements Serializable {
// Instance variables
  private String errorMessage;
  /**
   * Defaults when not supplied: code -1, type UnknownType, field name null.
   */
  private int errorCode;
  private String errorFieldName;
  private int errorType;

/**
 * TmsGeneral Exception Item constructor.
 *
 * @param inErrorCode int
 */
  public TmsGeneralExceptionItem(int inErrorCode) {
      super();
      // This form sets a fixed message, and the code is the only value supplied.
      errorMessage = "General-Exception Item";
      errorCode = inErrorCode;
      errorType = TmsGeneralException.UnknownType;
  }

/**
 * TmsGeneral Exception Item constructor.
 *
 * @param inErrorMessage String
 */
  public TmsGeneralExceptionItem(String inErrorMessage) {
      errorMessage = inErrorMessage;
      errorCode = -1;
      errorType = TmsGeneralException.UnknownType;
  }

/**
 * TmsGeneral Exception Item constructor.
 *
 * @param inErrorMessage String
 * @param inErrorCode int
 */
  public TmsGeneralExceptionItem(String inErrorMessage, int inErrorCode) {
      errorMessage = inErrorMessage;
      errorCode = inErrorCode;
      errorType = TmsGeneralException.UnknownType;
  }

/**
 * TmsGeneral Exception Item constructor.
 *
 * @param inErrorMessage String
 * @param inErrorCode int
 * @param inErrorType int
 */
  public TmsGeneralExceptionItem(String inErrorMessage, int inErrorCode, int inErrorType) {
      errorMessage = inErrorMessage;
      errorCode = inErrorCode;
      errorType = inErrorType;
  }

/**
 * TmsGeneral Exception Item constructor.
 *
 * @param inErrorMessage String
 * @param inErrorCode int
 * @param inErrorFieldName String
 * @param inErrorType int
 */
    public TmsGeneralExceptionItem(String inErrorMessage, int inErrorCode, String inErrorFieldName, int inErrorType) {
        // The only constructor that sets a field name. Otherwise it stays null unless setFieldName
        // is called.
        errorMessage = inErrorMessage;
        errorCode = inErrorCode;
        errorFieldName = inErrorFieldName;
        errorType = inErrorType;
  }

/**
 * TmsGeneral Exception Item getErrorCode.
 *
 * @return int
 */
  public int getErrorCode() {
      return errorCode;
  }

/**
 * TmsGeneral Exception Item getErrorDescription.
 *
 * @return String
 */
  public String getErrorDescription() {
      return errorMessage;
  }

/**
 * TmsGeneral Exception Item getErrorType.
 *
 * @return int
 */
  public int getErrorType() {
      return errorType;
  }

/**
 * TmsGeneral Exception Item getFieldName.
 *
 * @return String
 */
  public String getFieldName() {
      return errorFieldName;
  }

/**
 * TmsGeneral Exception Item setErrorCode.
 *
 * @param inErrorCode int
 */
    public void setErrorCode(int inErrorCode) {
        errorCode = inErrorCode;
    }

/**
 * TmsGeneral Exception Item setErrorMessage.
 *
 * @param inErrorMessage String
 */
    public void setErrorMessage(String inErrorMessage) {
        errorMessage = inErrorMessage;
    }

/**
 * TmsGeneral Exception Item setErrorType.
 *
 * @param inErrorType int
 */
    public void setErrorType(int inErrorType) {
        errorType = inErrorType;
    }

/**
 * TmsGeneral Exception Item setFieldName.
 *
 * @param inErrorFieldName String
 */
    public void setFieldName(String inErrorFieldName) {
        errorFieldName = inErrorFieldName;
    }

    /**
     * Creates a string representation of the exception item encapsulated
     * with in this object.
     *
     * @return String
     */
    public String toString() {
        // Each line is indented four spaces and ends in CRLF so it nests under the parent
        // exception's item header. The field name line is left out when the name is null.
        String output = "";

        output = output + "    Item Error Code : " +
                 String.valueOf(this.errorCode) + "\r\n";
        if (errorFieldName != null) {
            output = output + "    Item Error Field Name : " + this.errorFieldName +
                     "\r\n";
        }
        output = output + "    Item Error Type : " + String.valueOf(this.errorType) +
                 "\r\n";
        output = output + "    Item Error Message : " + this.errorMessage +
                 "\r\n";

        return output;
    }

}
