package nz.co.k.tms.exception;

import java.util.Vector;

/**
 * Date Exception class.
 * Exception thrown when an error occurs during parsing or processing dates.
 */

public class TmsDateException extends TmsGeneralException {
/**
 * TmsDate Exception constructor.
 */
  public TmsDateException(int errorCode) {
      // Carries no extra fields. All constructors delegate directly to TmsGeneralException, so
      // error code, item vector and message defaults follow the parent exactly, including -1 for
      // an unset code.
      super(errorCode);
  }

/**
 * TmsDate Exception constructor.
 *
 * @param errorCode int
 * @param itms Vector
 */
  public TmsDateException(int errorCode,Vector itms) {
      super(errorCode,itms);
  }

/**
 * TmsDate Exception constructor.
 *
 * @param msg String
 */
  public TmsDateException(String msg) {
      super(msg);
  }

/**
 * TmsDate Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 */
  public TmsDateException(String msg, int errorCode) {
      super(msg,errorCode);
  }

/**
 * TmsDate Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 * @param itms Vector
 */
  public TmsDateException(String msg, int errorCode,Vector itms) {
      super(msg,errorCode,itms);
  }

/**
 * TmsDate Exception constructor.
 *
 * @param msg String
 * @param itms Vector
 */
  public TmsDateException(String msg, Vector itms) {
      super(msg,itms);
  }

/**
 * TmsDate Exception constructor.
 *
 * @param itms Vector
 */
  public TmsDateException(Vector itms) {
      super(itms);
  }
}
