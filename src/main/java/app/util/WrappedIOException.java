package app.util;

import java.io.IOException;

/**
 * An {@link IOException} created from a message or a cause.
 */
public final class WrappedIOException extends IOException {
  public WrappedIOException(final String message) {
    super(message);
  }

  public WrappedIOException(final Throwable throwable) {
    super(throwable);
  }
}
