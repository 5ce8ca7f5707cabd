package nz.co.k.tms.exception;

import java.util.Vector;

/**
 * Parse Exception class.
 * Exception thrown when an error occurs during parsing an object.
 */

public class TmsParseException extends TmsGeneralException {
/**
 * TmsParse Exception constructor.
 */
  public TmsParseException(int errorCode) {
      // Thrown by the BuyLine parsers with a message only, which leaves the error code at -1 and
      // no items. Every constructor forwards unchanged to TmsGeneralException.
      super(errorCode);
  }

/**
 * TmsParse Exception constructor.
 *
 * @param errorCode int
 * @param itms Vector
 */
  public TmsParseException(int errorCode,Vector itms) {
      super(errorCode,itms);
  }

/**
 * TmsParse Exception constructor.
 *
 * @param msg String
 */
  public TmsParseException(String msg) {
      super(msg);
  }

/**
 * TmsParse Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 */
  public TmsParseException(String msg, int errorCode) {
      super(msg,errorCode);
  }

/**
 * TmsParse Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 * @param itms Vector
 */
  public TmsParseException(String msg, int errorCode,Vector itms) {
      super(msg,errorCode,itms);
  }

/**
 * TmsParse Exception constructor.
 *
 * @param msg String
 * @param itms Vector
 */
  public TmsParseException(String msg, Vector itms) {
      super(msg,itms);
  }

/**
 * TmsParse Exception constructor.
 *
 * @param itms Vector
 */
  public TmsParseException(Vector itms) {
      super(itms);
  }
}
