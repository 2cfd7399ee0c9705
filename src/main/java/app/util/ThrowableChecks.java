/*
 * Reports whether a throwable is an instance of the given class; a null throwable yields false,
 * since Class.isInstance does so.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ThrowableChecks {

  public static boolean isInstanceOf(
      @NullableDecl Throwable throwable, Class<? extends Throwable> expectedArgumentType) {
    return expectedArgumentType.isInstance(throwable);
  }
}
