/*
 * matchAll scans the text with a regex that finds where each property line starts and reads the
 * parameters from the match. It then walks forward over folded or soft-broken lines to find where
 * the value ends, cleans the value in a fixed order and collects it. matchFirst takes the first of
 * those results. decodeQuotedPrintable turns a raw value's bytes into text in the declared
 * charset.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the values of a named property in vCard/iCalendar text ("NAME;PARAM=x:value"): folded lines
 * are joined, quoted-printable values decoded, escapes removed. Each match is the value followed by
 * the property's parameters.
 */
public final class VCardFieldMatcher {

  public static final Pattern UNESCAPED_SEMICOLONS = Pattern.compile("(?<!\\\\);+");
  public static final Pattern FOLDED_LINE = Pattern.compile("\r?\n[ \t]");
  public static final Pattern NEWLINE_ESCAPE = Pattern.compile("\\\\[nN]");
  public static final Pattern ESCAPES = Pattern.compile("\\\\([,;\\\\])");

  private VCardFieldMatcher() {
  }

  /** @return every value of the property, each with its parameters after it, or null */
  public static List<List<String>> matchAll(CharSequence name, String text, boolean trim, boolean parseFieldDivider) {
    List<List<String>> matches = null;
    // A property is recognised only at the start of the text or right after a newline. Group 1
    // holds the raw parameter text between the name and the colon, or is null when there are no
    // parameters.
    Matcher matcher = Pattern.compile("(?:^|\n)" + name + "(?:;([^:]*))?:", Pattern.CASE_INSENSITIVE).matcher(text);
    int i = 0;
    int max = text.length();
    while (i < max) {
      // Searching from one before i lets the newline that ended the previous value match the
      // newline alternative, since i was moved past that newline at the end of the loop.
      if (!matcher.find(i > 0 ? i - 1 : i)) {
        break;
      }
      i = matcher.end(0);
      List<String> parameters = null;
      boolean quotedPrintable = false;
      String charset = null;
      if (matcher.group(1) != null) {
        parameters = new ArrayList<>();
        for (String parameter : matcher.group(1).split(";")) {
          parameters.add(parameter);
          String[] keyValue = parameter.split("=", 2);
          if (keyValue.length > 1 && "ENCODING".equalsIgnoreCase(keyValue[0])
              && "QUOTED-PRINTABLE".equalsIgnoreCase(keyValue[1])) {
            quotedPrintable = true;
          } else if (keyValue.length > 1 && "CHARSET".equalsIgnoreCase(keyValue[0])) {
            charset = keyValue[1];
          }
        }
      }
      int start = i;
      // A newline followed by a space or tab is a folded line. In quoted-printable values, a
      // newline preceded by = (or by = and a carriage return) is a soft break. In either case the
      // value continues; otherwise it ends at this newline.
      while ((i = text.indexOf('\n', i)) >= 0) {
        if (i < text.length() - 1 && (text.charAt(i + 1) == ' ' || text.charAt(i + 1) == '\t')) {
          i += 2;
        } else if (quotedPrintable && ((i >= 1 && text.charAt(i - 1) == '=') || (i >= 2 && text.charAt(i - 2) == '='))) {
          i++;
        } else {
          break;
        }
      }
      // With no further newline, the value runs to the end of the text.
      if (i < 0) {
        i = max;
      }
      // An empty value adds no match.
      if (i > start) {
        int end = i >= 1 && text.charAt(i - 1) == '\r' ? i - 1 : i;
        String value = text.substring(start, end);
        if (trim) {
          value = value.trim();
        }
        if (quotedPrintable) {
          value = decodeQuotedPrintable(value, charset);
        } else {
          value = FOLDED_LINE.matcher(value).replaceAll("");
          value = NEWLINE_ESCAPE.matcher(value).replaceAll("\n");
        }
        if (parseFieldDivider) {
          // Each run of unescaped semicolons becomes one newline, so Doe;John;; gives Doe,
          // newline, John, newline, which trim shortens to Doe, newline, John.
          value = UNESCAPED_SEMICOLONS.matcher(value).replaceAll("\n").trim();
        }
        if (!quotedPrintable) {
          // Escapes are removed after the semicolon split, so an escaped semicolon is not taken as
          // a divider.
          value = ESCAPES.matcher(value).replaceAll("$1");
        }
        List<String> match = parameters == null ? new ArrayList<>(1) : parameters;
        // The value goes first, so each match reads value, then the parameters in order; the
        // parameter list itself is reused for this.
        match.add(0, value);
        if (matches == null) {
          matches = new ArrayList<>(1);
        }
        matches.add(match);
      }
      i++;
    }
    // Null, not an empty list, when no value was found.
    return matches;
  }

  /** @return the first value of the property with its parameters, or null */
  public static List<String> matchFirst(CharSequence name, String text, boolean trim, boolean parseFieldDivider) {
    List<List<String>> values = matchAll(name, text, trim, parseFieldDivider);
    return values == null || values.isEmpty() ? null : values.get(0);
  }

  /** Decodes =XX escapes and drops soft line breaks (= at a line's end). */
  static String decodeQuotedPrintable(String value, String charset) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    int length = value.length();
    for (int i = 0; i < length; i++) {
      char c = value.charAt(i);
      if (c == '\r' || c == '\n') {
        continue;
      }
      if (c != '=') {
        // Each character is written as one byte, its low eight bits.
        bytes.write(c);
      } else if (i + 2 < length && value.charAt(i + 1) != '\r' && value.charAt(i + 1) != '\n') {
        int high = Character.digit(value.charAt(i + 1), 16);
        int low = Character.digit(value.charAt(i + 2), 16);
        if (high >= 0 && low >= 0) {
          bytes.write(high * 16 + low);
        }
        i += 2;
      }
    }
    try {
      // Without a CHARSET parameter the bytes are read as UTF-8; an unsupported charset falls back
      // to the platform default.
      return bytes.toString(charset == null ? "UTF-8" : charset);
    } catch (UnsupportedEncodingException e) {
      return bytes.toString();
    }
  }
}
