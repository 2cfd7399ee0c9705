package app.util;

/** Reading a barcode from an image failed. Subclasses hand out shared instances without stack traces. */
public abstract class ImageException extends Exception {

  public static final boolean STACK_TRACES_ENABLED = false;
  public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];
  public static final StackTraceElement[] EMPTY_STACK_TRACE = NO_STACK_TRACE;

  public ImageException() {
  }

  public ImageException(Throwable cause) {
    super(cause);
  }

  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }
}
