/*
 * Shared text helpers for barcode content parsers. One reads a result's text without a leading
 * byte-order mark. Others pull prefix-delimited, backslash-escaped fields out of raw text. split
 * does the work; splitTrimmed and its aliases take split's first value, and the getText-style
 * methods all return textOf.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a barcode's text into structured content (an address card, a link, a message...). Parsers
 * answer null for text that is not theirs.
 */
public abstract class BaseParser {

  public static final String[] EMPTY_STRINGS = new String[0];

  public abstract Object parse(ScanResult result);

  /** @return the result's text without a leading byte-order mark */
  public static String textOf(ScanResult result) {
    String text = result.getText();
    if (text.startsWith("\ufeff")) {
      text = text.substring(1);
    }
    return text;
  }

  public static String getText(ScanResult result) {
    return textOf(result);
  }

  public static String getMassagedText(ScanResult result) {
    return textOf(result);
  }

  public static String getRawText(ScanResult result) {
    return textOf(result);
  }

  public static String[] wrapSingle(String value) {
    // Null stays null rather than becoming an array holding null.
    return value == null ? null : new String[] {value};
  }

  public static String[] parseBlock(String value) {
    return wrapSingle(value);
  }

  /**
   * @return every value that follows prefix up to an unescaped endChar (backslash escapes removed,
   *     trimmed when asked, empty ones dropped), or null when there is none
   */
  public static String[] split(String prefix, String rawText, char endChar, boolean trim) {
    List<String> matches = null;
    int i = 0;
    int max = rawText.length();
    // Each pass finds the next prefix after the previous field's end, so repeated prefixes give
    // several values.
    while (i < max) {
      i = rawText.indexOf(prefix, i);
      if (i < 0) {
        break;
      }
      i += prefix.length();
      int start = i;
      boolean more = true;
      while (more) {
        i = rawText.indexOf(endChar, i);
        if (i < 0) {
          // With no end character the field would run to the end of the text. It is not added,
          // though: more is cleared before any match is recorded, so an unterminated last value is
          // dropped.
          i = rawText.length();
          more = false;
        } else if (countPrecedingBackslashes(rawText, i) % 2 != 0) {
          // Reached when an odd number of backslashes precede the end character, which makes it
          // escaped, so the search goes on past it; e.g. in a\;b; the first ; is skipped.
          i++;
        } else {
          if (matches == null) {
            matches = new ArrayList<>(3);
          }
          String element = unescapeBackslash(rawText.substring(start, i));
          if (trim) {
            element = element.trim();
          }
          if (!element.isEmpty()) {
            matches.add(element);
          }
          i++;
          more = false;
        }
      }
    }
    // Null rather than an empty array when nothing, or only empty values, matched.
    return matches == null || matches.isEmpty() ? null : matches.toArray(EMPTY_STRINGS);
  }

  /** @return the first value split would find, or null */
  public static String splitTrimmed(String prefix, String rawText, char endChar, boolean trim) {
    String[] matches = split(prefix, rawText, endChar, trim);
    return matches == null ? null : matches[0];
  }

  public static String findParameter(String prefix, String rawText, char endChar, boolean trim) {
    return splitTrimmed(prefix, rawText, endChar, trim);
  }

  public static String extractSection(String prefix, String rawText, char endChar, boolean trim) {
    return splitTrimmed(prefix, rawText, endChar, trim);
  }

  public static int countPrecedingBackslashes(CharSequence s, int pos) {
    int count = 0;
    // Counts the run of backslashes ending just before pos, stopping at the start or at any other
    // character.
    for (int i = pos - 1; i >= 0 && s.charAt(i) == '\\'; i--) {
      count++;
    }
    return count;
  }

  public static String unescapeBackslash(String escaped) {
    int backslash = escaped.indexOf('\\');
    if (backslash < 0) {
      return escaped;
    }
    // One less than the length, since at least one backslash is removed.
    StringBuilder unescaped = new StringBuilder(escaped.length() - 1);
    unescaped.append(escaped, 0, backslash);
    boolean nextIsEscaped = false;
    for (int i = backslash; i < escaped.length(); i++) {
      char c = escaped.charAt(i);
      // A backslash escapes whatever follows it. Two backslashes become one, a backslash before ;
      // leaves just ;, and a trailing lone backslash is dropped.
      if (nextIsEscaped || c != '\\') {
        unescaped.append(c);
        nextIsEscaped = false;
      } else {
        nextIsEscaped = true;
      }
    }
    return unescaped.toString();
  }
}
