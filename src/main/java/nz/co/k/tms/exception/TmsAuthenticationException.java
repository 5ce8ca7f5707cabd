package nz.co.k.tms.exception;

import java.util.Vector;

/**
 * Authentication Exception class.
 * Exception thrown when an error occurs during Authentication.
 */

public class TmsAuthenticationException extends TmsGeneralException {
/**
 * TmsAuthentication Exception constructor.
 */
  public TmsAuthenticationException(int errorCode) {
    // Adds no state of its own. Each constructor hands its arguments unchanged to
    // TmsGeneralException, where an unset error code stays -1 and the item vector stays null until
    // an item is added.
    super(errorCode);
  }

/**
 * TmsAuthentication Exception constructor.
 *
 * @param errorCode int
 * @param itms Vector
 */
  public TmsAuthenticationException(int errorCode, Vector itms) {
    super(errorCode, itms);
  }

/**
 * TmsAuthentication Exception constructor.
 *
 * @param msg String
 */
  public TmsAuthenticationException(String msg) {
    super(msg);
  }

/**
 * TmsAuthentication Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 */
  public TmsAuthenticationException(String msg, int errorCode) {
    super(msg, errorCode);
  }

/**
 * TmsAuthentication Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 * @param itms Vector
 */
  public TmsAuthenticationException(String msg, int errorCode, Vector itms) {
    super(msg, errorCode, itms);
  }

/**
 * TmsAuthentication Exception constructor.
 *
 * @param msg String
 * @param itms Vector
 */
  public TmsAuthenticationException(String msg, Vector itms) {
    super(msg, itms);
  }

/**
 * TmsAuthentication Exception constructor.
 *
 * @param itms Vector
 */
  public TmsAuthenticationException(Vector itms) {
    super(itms);
  }
}
