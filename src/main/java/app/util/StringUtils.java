package app.util;


import java.util.Iterator;
import java.util.Map;

/** Small text helpers: a byte segment's likely encoding, case-insensitive search, character iteration. */
public final class StringUtils {

  private StringUtils() {
  }

  /** @return the name of the charset the bytes most likely use (the CHARACTER_SET hint wins) */
  public static String guessEncoding(byte[] bytes, Map<DecodeHint, ?> hints) {
    return com.google.zxing.common.StringUtils.guessEncoding(bytes, ZxingMatrices.toLibrary(hints));
  }

  /** @return whether text holds other, ignoring case when asked; false when either is null */
  public static boolean containsIgnoreCase(CharSequence text, CharSequence other, boolean ignoreCase) {
    if (text == null || other == null) {
      return false;
    }
    String haystack = text.toString();
    String needle = other.toString();
    if (!ignoreCase) {
      return haystack.contains(needle);
    }
    for (int i = 0; i + needle.length() <= haystack.length(); i++) {
      if (haystack.regionMatches(true, i, needle, 0, needle.length())) {
        return true;
      }
    }
    return false;
  }

  public static Iterator<Character> charIterator(CharSequence sequence) {
    return new CharSequenceIterator(sequence);
  }
}
