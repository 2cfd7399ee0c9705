/*
 * Wraps android.util.Log. Every call prefixes the caller's tag with a decoded constant and logs
 * only when Log.isLoggable allows that level for the resulting tag. A static block builds logTag
 * once, when the class loads. buildTag prepends a prefix from AppUtils and, below Android N, cuts
 * the result to 23 characters through truncateTag. The formatting methods call String.format only
 * after the loggability check, so disabled levels cost no formatting.
 */
package app.util;

import android.os.Build;
import android.util.Log;

public final class DebugLog extends Logger3 {
  /**
   * Longest tag kept on releases before Android N; buildTag cuts longer tags to this many
   * characters.
   */
  public static final int maxTagLength = 23;
  public static final String logTag;

  static {
    // Decodes the constant code point by code point.
    short key = (short) (KeyProviderE.getSeed() ^ (0x78d9aabd ^ 0x78d99794));
    short step = (short) (KeyProviderE.getSeed() ^ (0x707a4bd8 ^ 0x4c4c65de ^ 0x3c3662f2));
    int[] codePoints = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      GlyphShift shift = GlyphShift.of(codePoint);
      int offset = shift.toOffset(codePoint);
      short[] table = ShiftTable.values;
      // By Java precedence this is table[index % length] ^ (index * step + key), and the whole XOR
      // result is subtracted from the offset. The table index wraps, so strings of any length fit.
      codePoints[index] = shift.fromOffset(offset - (table[index % table.length] ^ index * step + key));
      index++;
    }
    logTag = new String(codePoints, 0, index);
  }

  public static String buildTag(String tag) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      return truncateTag(AppUtils.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 0xffff86df)), tag);
    }
    return AppUtils.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 0xffff86df)) + tag;
  }

  /**
   * Example: a 20-character prefix plus a 10-character tag gives 30 characters, which are cut to
   * the first 23; results of 23 or fewer pass unchanged.
   */
  public static String truncateTag(String prefix, String tag) {
    String fullTag = prefix + tag;
    if (fullTag.length() > maxTagLength) {
      return fullTag.substring(0, maxTagLength);
    }
    return fullTag;
  }

  public static void logDebug(String tag, String message) {
    tag = buildTag(tag);

    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, message);
    }
  }

  public static void logDebugFormat(String tag, String format, Object obj) {
    tag = buildTag(tag);

    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, String.format(format, obj));
    }
  }

  public static void logDebugFormatPair(String tag, String format, Object p1, Object p2) {
    tag = buildTag(tag);

    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, String.format(format, p1, p2));
    }
  }

  public static void logDebugFormatVarargs(String tag, String format, Object... args) {
    tag = buildTag(tag);

    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, String.format(format, args));
    }
  }

  public static void logInfoFormat(String tag, String format, Object obj) {
    tag = buildTag(tag);

    if (Log.isLoggable(tag, Log.INFO)) {
      Log.i(tag, String.format(format, obj));
    }
  }

  public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
    tag = buildTag(tag);

    if (Log.isLoggable(tag, Log.ERROR)) {
      Log.e(tag, message, throwable);
    }
  }

  public static void logWarnFormat(String tag, String format, Object obj) {
    tag = buildTag(tag);

    if (Log.isLoggable(tag, Log.WARN)) {
      Log.w(tag, String.format(format, obj));
    }
  }
}
