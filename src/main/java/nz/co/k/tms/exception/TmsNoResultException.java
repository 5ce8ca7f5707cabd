package nz.co.k.tms.exception;

import java.util.Vector;

/**
 * No Result Exception class.
 * Exception thrown when no result is encountered executing a Datastore statement.
 */

public class TmsNoResultException extends TmsGeneralException {

/**
 * TmsNoResult Exception constructor.
 */
  public TmsNoResultException(int errorCode) {
      // Adds nothing beyond its type. Arguments go unchanged to TmsGeneralException, so omitted
      // codes stay -1 and omitted item vectors stay null until the first add call creates one.
      super(errorCode);
  }

/**
 * TmsNoResult Exception constructor.
 *
 * @param errorCode int
 * @param itms Vector
 */
  public TmsNoResultException(int errorCode,Vector itms) {
      super(errorCode,itms);
  }

/**
 * TmsNoResult Exception constructor.
 *
 * @param msg String
 */
  public TmsNoResultException(String msg) {
      super(msg);
  }

/**
 * TmsNoResult Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 */
  public TmsNoResultException(String msg, int errorCode) {
      super(msg,errorCode);
  }

/**
 * TmsNoResult Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 * @param itms Vector
 */
  public TmsNoResultException(String msg, int errorCode,Vector itms) {
      super(msg,errorCode,itms);
  }

/**
 * TmsNoResult Exception constructor.
 *
 * @param msg String
 * @param itms Vector
 */
  public TmsNoResultException(String msg, Vector itms) {
      super(msg,itms);
  }

/**
 * TmsNoResult Exception constructor.
 *
 * @param itms Vector
 */
  public TmsNoResultException(Vector itms) {
      super(itms);
  }
}
