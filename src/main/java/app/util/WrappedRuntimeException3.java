/*
 * Unchecked exception wrapping a cause that may be null; RuntimeException(Throwable) derives the
 * message from a non-null cause.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Deprecated
public class WrappedRuntimeException3 extends RuntimeException {

  public static final long SERIAL_VERSION = 0L;

  public WrappedRuntimeException3(@NullableDecl Throwable t) {
    super(t);
  }

}
