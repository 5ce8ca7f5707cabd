package nz.co.k.tms.exception;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * General Exception class.
 * Wraps exceptions occurring in the system and provides a central mechanism for propogation of system processing state.
 */

public class TmsGeneralException extends Exception {
// Class constants
  public static final int PropertyType = 1;
  /**
   * These type codes are stored as the errorType of each TmsGeneralExceptionItem. UnknownType is
   * the item default when no type is given.
   */
  public static final int LogicType = 2;
  public static final int ApplicationType = 3;
  public static final int UnknownType = 4;

// Instance variables
  private int errorCode = -1;
  /**
   * Stays null until an item is added or a vector is passed in. Every reader here treats null as
   * no items.
   */
  private Vector errorItems = null;
  /**
   * Set only by the (String, Exception) constructor. It is not registered as the Throwable cause,
   * so getCause() does not return it. Only the printStackTrace overrides below print it.
   */
  private Exception rootException = null;

/**
 * TmsGeneral Exception constructor.
 *
 * @param errorCode int Primary error code to be wrapped by this exception.
 */
  public TmsGeneralException(int errorCode) {
      // Constructors without a message use "General Exception", except the Vector-only one, which
      // uses "General-Exception". The toString output shows whichever was chosen.
      super("General Exception");
      this.errorCode = errorCode;
  }

/**
 * TmsGeneral Exception constructor.
 * General exception providing error code and vector of contained exception items.
 *
 * @param errorCode int Primary error code to be wrapped by this exception.
 * @param itms Vector Vector of contained exception items (TmsGeneralExceptionItem).
 */
  public TmsGeneralException(int errorCode,Vector itms) {
      super("General Exception");
      this.errorCode = errorCode;
      // The vector is stored as passed, so later changes made by the caller show up here, and the
      // reverse.
      errorItems = itms;
  }

/**
 * TmsGeneral Exception constructor.
 *
 * @param msg String
 */
  public TmsGeneralException(String msg) {
      super(msg);
  }

/**
 * TmsGeneral Exception constructor.
 *
 * @param msg String
 * @param errorCode int
 */
  public TmsGeneralException(String msg, int errorCode) {
      super(msg);
      this.errorCode = errorCode;
  }

/**
 * TmsGeneral Exception constructor.
 * General exception providing error message and vector of contained exception items.
 *
 * @param msg String Text message describing exception cause
 * @param itms Vector Vector of contained exception items (TmsGeneralExceptionItem).
 */
  public TmsGeneralException(String msg, Vector itms) {
      super(msg);
      errorItems = itms;
  }

/**
 * TmsGeneral Exception constructor.
 * General exception providing error message, error code and vector of contained exception items.
 *
 * @param msg String
 * @param errorCode int
 * @param itms Vector Vector of contained exception items (TmsGeneralExceptionItem).
 */
  public TmsGeneralException(String msg, int errorCode, Vector itms) {
      super(msg);
      this.errorCode = errorCode;
      errorItems = itms;
  }

/**
 * TmsGeneral Exception constructor.
 *
 * @param msg String
 * @param e Exception
 */
    public TmsGeneralException(String msg, java.lang.Exception e) {
        super(msg);
        rootException = e;
  }

/**
 * TmsGeneral Exception constructor.
 *
 * @param itms Vector
 */
  public TmsGeneralException(Vector itms) {
      super("General-Exception");
      errorItems = itms;
  }

/**
 * TmsGeneral Exception addApplicationException.
 * Appends new application error exception item to existing vector of exception items.
 *
 * @param itemDescription String
 */
    public void addApplicationException(String itemDescription) {
        // -1 marks an item with no specific error code, matching the default errorCode.
        TmsGeneralExceptionItem newExceptionItem = new TmsGeneralExceptionItem(itemDescription, -1, TmsGeneralException.ApplicationType);

        if (errorItems == null) {
            errorItems = new Vector();
        }
        errorItems.addElement(newExceptionItem);
    }

/**
 * TmsGeneral Exception addApplicationException.
 * Appends new application error exception item to existing vector of exception items.
 *
 * @param itemDescription String
 * @param itemErrorCode int
 */
    public void addApplicationException(String itemDescription, int itemErrorCode) {
        TmsGeneralExceptionItem newExceptionItem = new TmsGeneralExceptionItem(itemDescription, itemErrorCode, TmsGeneralException.ApplicationType);

        if (errorItems == null) {
            errorItems = new Vector();
        }
        errorItems.addElement(newExceptionItem);
    }

/**
 * TmsGeneral Exception addGeneralException.
 * Appends new general error exception item to existing vector of exception items.
 *
 * @param itemDescription String
 * @param itemErrorCode int
 * @param itemErrorType int
 */
    public void addGeneralException(String itemDescription, int itemErrorCode, int itemErrorType) {
        TmsGeneralExceptionItem newExceptionItem = new TmsGeneralExceptionItem(itemDescription, itemErrorCode, itemErrorType);

        if (errorItems == null) {
            errorItems = new Vector();
        }
        errorItems.addElement(newExceptionItem);
    }

/**
 * TmsGeneral Exception addLogicException.
 * Appends new logic error exception item to existing vector of exception items.
 *
 * @param itemDescription String
 */
    public void addLogicException(String itemDescription) {
        TmsGeneralExceptionItem newExceptionItem = new TmsGeneralExceptionItem(itemDescription, -1, TmsGeneralException.LogicType);

        if (errorItems == null) {
            errorItems = new Vector();
        }
        errorItems.addElement(newExceptionItem);
    }

/**
 * TmsGeneral Exception addLogicException.
 * Appends new logic error exception item to existing vector of exception items.
 *
 * @param itemDescription String
 * @param itemErrorCode int
 */
    public void addLogicException(String itemDescription, int itemErrorCode) {
        TmsGeneralExceptionItem newExceptionItem = new TmsGeneralExceptionItem(itemDescription, itemErrorCode, TmsGeneralException.LogicType);

        if (errorItems == null) {
            errorItems = new Vector();
        }
        errorItems.addElement(newExceptionItem);
    }

/**
 * TmsGeneral Exception addPropertyException.
 * Appends new property error exception item to existing vector of exception items.
 *
 * @param itemDescription String
 * @param itemErrorCode int
 * @param itemFieldName String
 */
    public void addPropertyException(String itemDescription, int itemErrorCode, String itemFieldName) {
        TmsGeneralExceptionItem newExceptionItem = new TmsGeneralExceptionItem(itemDescription, itemErrorCode, itemFieldName, TmsGeneralException.PropertyType);

        if (errorItems == null) {
            errorItems = new Vector();
        }
        errorItems.addElement(newExceptionItem);
    }

/**
 * TmsGeneral Exception addPropertyException.
 * Appends new property error exception item to existing vector of exception items.
 *
 * @param itemDescription String
 * @param itemFieldName String
 */
    public void addPropertyException(String itemDescription, String itemFieldName) {
        TmsGeneralExceptionItem newExceptionItem = new TmsGeneralExceptionItem(itemDescription, -1, itemFieldName, TmsGeneralException.PropertyType);

        if (errorItems == null) {
            errorItems = new Vector();
        }
        errorItems.addElement(newExceptionItem);
    }

/**
 * TmsGeneral Exception combine.
 * Appends vector of exception items from second exception into current vector of exception items.
 *
 * @param ex TmsGeneralException
 */
    public void combine(TmsGeneralException ex) {
        TmsGeneralExceptionItem currentItem;

        if (ex.getExceptionItemCount() > 0) {
            for (int i = 0;i < ex.getExceptionItemCount();i++) {
                // Items are added by reference, not copied. The source exception keeps its own
                // items.
                currentItem = ex.getExceptionItemAt(i);
                if (errorItems == null) {
                    errorItems = new Vector();
                }
                errorItems.addElement(currentItem);
            }
        }
    }

/**
 * TmsGeneral Exception getErrorCode.
 *
 * @return int
 */
    public int getErrorCode() {
        return errorCode;
    }

/**
 * TmsGeneral Exception setErrorCode.
 *
 * @param error int
 */
    public void setErrorCode(int error) {
        errorCode = error;
    }

/**
 * TmsGeneral Exception getExceptionItems.
 *
 * @return Vector
 */
    public Vector getExceptionItems() {
        // Returns the internal vector, or null when no item was ever added. Changes to it alter
        // this exception.
        return errorItems;
    }

/**
 * TmsGeneral Exception getExceptionItemAt.
 *
 * @param itemIndex int
 * @return TmsGeneralExceptionItem
 */
    public TmsGeneralExceptionItem getExceptionItemAt(int itemIndex) {
        // With no vector, any index yields null. Otherwise an index outside the vector throws
        // ArrayIndexOutOfBoundsException.
        if (errorItems == null) {
            return null;
        }
        else {
            return (TmsGeneralExceptionItem)errorItems.elementAt(itemIndex);
        }
    }

/**
 * TmsGeneral Exception getExceptionItemCount.
 *
 * @return int
 */
    public int getExceptionItemCount() {
        if (errorItems == null) {
            return 0;
        }
        else {
            return errorItems.size();
        }
    }

/**
 * TmsGeneral Exception removeExceptionItemAt.
 *
 * @param itemIndex int
 */
    public void removeExceptionItemAt(int itemIndex) {
        // Does nothing when there are no items. An out-of-range index still throws.
        if (errorItems != null) {
            errorItems.removeElementAt(itemIndex);
        }
    }

    /**
     * Creates a string representation of the exception encapsulated
     * with in this object.
     *
     * @return String
     */
    public String toString() {
        // Lines end in CRLF. With no items the result is two lines, the Throwable text and then "
        // Exception Error Code : -1" when no code was set. Otherwise a header line follows, then
        // each item's own multi-line text.
        String output = super.toString() + "\r\n";
        output = output + "  Exception Error Code : " +
                 String.valueOf(errorCode) + "\r\n";
        if (errorItems == null || errorItems.isEmpty()) {
            return output;
        }
        else {
            output = output + "  Exception Error Item(s) : \r\n";
        }

        for (int itemCount = 0; itemCount < errorItems.size(); itemCount++) {
            output = output + errorItems.elementAt(itemCount).toString() +
                     "\r\n";
        }

        return output;
    }
    /**
   * This method prints the stack trace on standard error.
   */
  public void printStackTrace() {
    // Goes through the PrintStream overload so the root exception is printed here too.
    printStackTrace(System.err);
  }
  /**
   * This method prints the stack trace on the specified stream.
   * @param s This parameter contains the <code>PrintStream</code>.
   */
  public void printStackTrace(PrintStream s) {
    super.printStackTrace(s);
    if (rootException != null) {
      // The root trace comes after this exception's own trace, under a blank line and a heading.
      s.println("\nInitiating exception:");
      rootException.printStackTrace(s);
    }
  }
  /**
   * This method prints the stack trace on the specified writer.
   * @param w This parameter contains the <code>PrintWriter</code>.
   */
  public void printStackTrace(PrintWriter w) {
    super.printStackTrace(w);
    if (rootException != null) {
      w.println("\nInitiating exception:");
      rootException.printStackTrace(w);
    }
  }

}
