package app.util;

/** A CallbackRegistry could not match a request. */
public class CallbackException extends Exception {

  public CallbackException(String message) {
    super(message);
  }
}
