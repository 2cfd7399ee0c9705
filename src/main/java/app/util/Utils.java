/*
 * Provides emptyString, which runs a lambda that does nothing and returns a constant string. Also
 * declares SomeTypeAnnotation, which is retained at run time and may be placed on type uses.
 */
package app.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class Utils {
  public static String emptyString() {
    Runnable runnable =
        () -> {};
    runnable.run();
    return "";
  }

  @Retention(RetentionPolicy.RUNTIME)
  @Target({ElementType.TYPE_USE})
  public @interface SomeTypeAnnotation {}
}
