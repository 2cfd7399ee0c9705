/*
 * Final unchecked exception that carries only a detail message.
 */
package app.util;

public final class AuthRuntimeException extends RuntimeException {
  public static final long serialVersionUID = 1L;

  public AuthRuntimeException(String detailMessage) {
    super(detailMessage);
  }
}
