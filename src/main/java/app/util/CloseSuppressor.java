package app.util;

import java.io.Closeable;

/**
 * Handles a throwable raised while closing a resource after another throwable.
 */
public interface CloseSuppressor {
  void suppress(Closeable closeable, Throwable thrown, Throwable suppressed);
}
