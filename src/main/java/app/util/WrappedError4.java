/*
 * Error that carries an Exception in its own field, returned by getException. The exception is not
 * passed to the superclass, so getCause does not report it unless it is set separately.
 */
package app.util;

/**
 * An error that carries an exception.
 */
public final class WrappedError4 extends Error {

  public static final long serialVersionUID = 2646822752226280048L;

  public Exception cause;

  public WrappedError4(String message, Exception cause) {
    super(message);
    this.cause = cause;
  }

  public Exception getException() {
    return cause;
  }
}
