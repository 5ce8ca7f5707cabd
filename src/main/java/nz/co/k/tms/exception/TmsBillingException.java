package nz.co.k.tms.exception;

import java.util.Vector;

/**
 * Billing Exception class.
 * Exception thrown when an error occurs while invoking Billing processes or services.
 */

public class TmsBillingException  extends TmsGeneralException{
/**
 * TmsBilling Exception constructor.
 */
  public TmsBillingException(int errorCode) {
      // Differs from TmsGeneralException only by type, so callers can catch billing failures
      // separately. Every constructor forwards as is, and forms without a message inherit the
      // parent's default text.
      super(errorCode);
  }

/**
 * TmsBilling Exception constructor.
 *
 * @param errorCode int
 * @param itms Vector
 */
  public TmsBillingException(int errorCode,Vector itms) {
      super(errorCode,itms);
  }

/**
 * TmsBilling Exception constructor.
 *
 * @param msg String
 */
  public TmsBillingException(String msg) {
      super(msg);
  }

/**
 * TmsBilling Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 */
  public TmsBillingException(String msg, int errorCode) {
      super(msg,errorCode);
  }

/**
 * TmsBilling Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 * @param itms Vector
 */
  public TmsBillingException(String msg, int errorCode,Vector itms) {
      super(msg,errorCode,itms);
  }

/**
 * TmsBilling Exception constructor.
 *
 * @param msg String
 * @param itms Vector
 */
  public TmsBillingException(String msg, Vector itms) {
      super(msg,itms);
  }

/**
 * TmsBilling Exception constructor.
 *
 * @param itms Vector
 */
  public TmsBillingException(Vector itms) {
      super(itms);
  }
}
