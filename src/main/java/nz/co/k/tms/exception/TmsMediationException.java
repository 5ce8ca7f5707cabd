package nz.co.k.tms.exception;

import java.util.Vector;

/**
 * Mediation Exception class.
 * Exception thrown when an error occurs while invoking Mediation processes or service.
 */

public class TmsMediationException  extends TmsGeneralException{
/**
 * TmsMediation Exception constructor.
 */
  public TmsMediationException(int errorCode) {
      // Marks mediation failures by type only. Each constructor passes its arguments straight to
      // TmsGeneralException, so the int-only form gets "General Exception" as its message and the
      // Vector-only form "General-Exception".
      super(errorCode);
  }

/**
 * TmsMediation Exception constructor.
 *
 * @param errorCode int
 * @param itms Vector
 */
  public TmsMediationException(int errorCode,Vector itms) {
      super(errorCode,itms);
  }

/**
 * TmsMediation Exception constructor.
 *
 * @param msg String
 */
  public TmsMediationException(String msg) {
      super(msg);
  }

/**
 * TmsMediation Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 */
  public TmsMediationException(String msg, int errorCode) {
      super(msg,errorCode);
  }

/**
 * TmsMediation Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 * @param itms Vector
 */
  public TmsMediationException(String msg, int errorCode,Vector itms) {
      super(msg,errorCode,itms);
  }

/**
 * TmsMediation Exception constructor.
 *
 * @param msg String
 * @param itms Vector
 */
  public TmsMediationException(String msg, Vector itms) {
      super(msg,itms);
  }

/**
 * TmsMediation Exception constructor.
 *
 * @param itms Vector
 */
  public TmsMediationException(Vector itms) {
      super(itms);
  }
}
