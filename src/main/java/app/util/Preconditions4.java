/*
 * Static argument checks that either return the argument or throw.
 */
package app.util;

public final class Preconditions4 {
  public static <T> T requireNonNull(T t) {
    if (t != null) {
      return t;
    }
    // Only this check uses IllegalArgumentException; the two checks below throw a plain
    // RuntimeException with the caller's message.
    throw new IllegalArgumentException(AppUtils.decodeStringWithKey("", (short) (KeyProviderC.getKey() ^ (-32347))));
  }

  /**
   * The reverse of checkNotNull: it throws when obj is present and passes only for null.
   */
  public static void checkNull(Object obj, String str) {
    if (obj != null) {
      throw new RuntimeException(str);
    }
  }

  public static void checkNotNull(Object obj, String str) {
    if (obj == null) {
      throw new RuntimeException(str);
    }
  }
}
