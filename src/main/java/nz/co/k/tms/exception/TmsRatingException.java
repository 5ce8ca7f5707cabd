package nz.co.k.tms.exception;

import java.util.Vector;

/**
 * Rating Exception class.
 * Exception thrown when an error occurs while invoking Rating processes or services.
 */

public class TmsRatingException  extends TmsGeneralException{
/**
 * TmsRating Exception constructor.
 */
  public TmsRatingException(int errorCode) {
      // Rating failures share all behaviour with TmsGeneralException. Each constructor only
      // forwards, so defaults such as error code -1 and the null item vector come from the parent.
      super(errorCode);
  }

/**
 * TmsRating Exception constructor.
 *
 * @param errorCode int
 * @param itms Vector
 */
  public TmsRatingException(int errorCode,Vector itms) {
      super(errorCode,itms);
  }

/**
 * TmsRating Exception constructor.
 *
 * @param msg String
 */
  public TmsRatingException(String msg) {
      super(msg);
  }

/**
 * TmsRating Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 */
  public TmsRatingException(String msg, int errorCode) {
      super(msg,errorCode);
  }

/**
 * TmsRating Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 * @param itms Vector
 */
  public TmsRatingException(String msg, int errorCode,Vector itms) {
      super(msg,errorCode,itms);
  }

/**
 * TmsRating Exception constructor.
 *
 * @param msg String
 * @param itms Vector
 */
  public TmsRatingException(String msg, Vector itms) {
      super(msg,itms);
  }

/**
 * TmsRating Exception constructor.
 *
 * @param itms Vector
 */
  public TmsRatingException(Vector itms) {
      super(itms);
  }
}
