/*
 * Turns a string into a Code 93 module pattern, one boolean per module with true for a bar.
 * encodeBits first rewrites the input with toExtendedChars, so each character becomes either
 * itself or a shift letter plus an uppercase letter, and rejects results longer than 80
 * characters. It then writes nine-bit patterns through appendNineBits in this order: start, one
 * per character, two weightedChecksum characters, stop, then a closing bar. The second checksum
 * covers the contents with the first check character appended, so the two checks must be computed
 * in that order.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;

/**
 * Encodes contents as a Code 93 bar pattern.
 */
public class BarcodeEncoder extends BarcodeWriter {

  @Override
  public Collection<CodeFormat> getSupportedFormats() {
    // Only CODE_93 is reported as supported.
    return Collections.singleton(CodeFormat.CODE_93);
  }

  @Override
  public boolean[] encodeBits(String contents) {
      // Extension runs before the length check, so shift pairs count toward the limit: 41
      // lowercase letters become 82 characters and are rejected.
      contents = toExtendedChars(contents);

      int length = contents.length();
      // The limit applies to extended characters, and the exception message ends with the actual
      // extended length.
      if (length > 80) {
          String lengthText = String.valueOf(length);
          String message = StringDecoder.unscramble("",
                  (short) (SeedSource.value() ^ 0xfffff1c6)).concat(lengthText);
          throw new IllegalArgumentException(message);
      }

      // length of code + 2 start/stop characters + 2 checksums, each of 9 bits, plus a termination bar
      boolean[] widths = new boolean[(contents.length() + 2 + 2) * 9 + 1];

      // Example: 3 extended characters give (3+4)*9+1 = 64 entries. Start fills 0-8, data fills
      // 9-35, the checks fill 36-53, stop fills 54-62, and index 63 holds the termination bar;
      // appendNineBits returns 9, so pos starts at 9.
      int pos = appendNineBits(widths, 0, Code93Patterns.START_STOP_PATTERN);
      int i = 0;
      String alphabet;
      // Each pass rebuilds alphabet before the exit test, so alphabet is set even for empty
      // contents and is still available after the loop for turning check values back into
      // characters.
      while (true) {
          short key = (short) (MaskSource.value() ^ 0x5086);
          int[] codes = new int["".length()];
          CodePointCursor cursor = new CodePointCursor("");
          int count = 0;
          while (cursor.hasNext()) {
              int codePoint = cursor.next();
              CharShifter shifter = CharShifter.of(codePoint);
              int value = shifter.toValue(codePoint);
              short[] table = KeyTable.values;
              codes[count] = shifter.fromValue((table[count % table.length] ^ key + key + count) + value);
              count++;
          }
          alphabet = new String(codes, 0, count);
          if (i >= length) {
              break;
          }
          // A character's index in alphabet selects its pattern; the same alphabet later maps
          // check1 back to a character, so both uses depend on one ordering.
          int indexInString = alphabet.indexOf(contents.charAt(i));
          pos += appendNineBits(widths, pos, Code93Patterns.PATTERNS[indexInString]);
          i++;
      }

      // Compute checksum
      int check1 = weightedChecksum(contents, 20);
      // check1 comes from a modulo 47, so it is used directly as a pattern index.
      pos += appendNineBits(widths, pos, Code93Patterns.PATTERNS[check1]);
      // Append the contents to reflect the first checksum added
      contents += alphabet.charAt(check1);
      // The second check's weights restart after 15 rather than 20, and the first check character,
      // now last in contents, takes weight 1.
      int check2 = weightedChecksum(contents, 15);
      pos += appendNineBits(widths, pos, Code93Patterns.PATTERNS[check2]);

      // Append stop code
      pos += appendNineBits(widths, pos, Code93Patterns.START_STOP_PATTERN);

      // Terminate bar
      widths[pos] = true;

      // By this point pos has reached widths.length - 1, the slot just set for the termination
      // bar, so every entry has been written.
      return widths;
  }

  /**
   * Copies each int as one flag, with nonzero meaning true, and advances pos by one per element;
   * startColor is not read, and the return value is fixed at 9.
   */
  @Deprecated
  public static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
    for (int bit : pattern) {
      target[pos++] = bit != 0;
    }
    return 9;
  }

  /**
   * Writes the low nine bits of part, most significant first, into target[pos] through
   * target[pos+8], with true for a set bit; for example, part 256 sets only target[pos]. Higher
   * bits are ignored, and the return value is always 9, which callers add to pos.
   */
  public static int appendNineBits(boolean[] target, int pos, int part) {
      for (int j = 0; j < 9; j++) {
          target[pos + j] = (part & (1 << (8 - j))) != 0;
      }
      return 9;
  }

  /**
   * Walks from the last character back, adding each character's index in a character table times a
   * weight; weights run 1, 2, and so on up to maxWeight, then restart at 1. With maxWeight 20, the
   * 21st character from the end gets weight 1 again. The sum is reduced modulo 47, giving 0-46
   * when every character is found.
   */
  public static int weightedChecksum(String contents, int maxWeight) {
      int check = 0;
      for (int weight = 1, j = contents.length() - 1; j >= 0; j--) {
          char c = contents.charAt(j);
          check += StringDecoder.decode("",
                  (short) (MaskSource.value() ^ 0x376b), (short) (MaskSource.value() ^ 0x593)).indexOf(c) * weight;
          if (++weight > maxWeight) {
              weight = 1;
          }
      }
      return check % 47;
  }

  /**
   * Rewrites text so each character becomes one symbol or a shift letter ('a', 'b', 'c' or 'd')
   * followed by an uppercase letter. The else-if ranges rely on their order, because each branch
   * only sees characters above the bounds tested before it.
   */
  public static String toExtendedChars(String contents) {
      // output is at most twice as long as the input
      int length = contents.length();
      StringBuilder extended = new StringBuilder(length << 1);
      for (int i = 0; i < length; i++) {
          char character = contents.charAt(i);
          if (character == '\0') {
              short key = (short) (SeedSource.value() ^ 0xffff81f6);
              int[] codes = new int["".length()];
              CodePointCursor cursor = new CodePointCursor("");
              int count = 0;
              while (cursor.hasNext()) {
                  int codePoint = cursor.next();
                  CharShifter shifter = CharShifter.of(codePoint);
                  codes[count] = shifter.fromValue(shifter.toValue(codePoint) - (key ^ count));
                  count++;
              }
              extended.append(new String(codes, 0, count));
          } else if (character <= '\u001a') {
              // control characters 0x01-0x1A
              extended.append('a');
              // 0x01 gives 'a','A' and 0x1A gives 'a','Z'.
              extended.append((char) (character + 65 - 1));
          } else if (character <= '\u001f') {
              // control characters 0x1B-0x1F
              extended.append('b');
              // 0x1B gives 'b','A' and 0x1F gives 'b','E'.
              extended.append((char) (character + 65 - 27));
          } else if (character != ' ' && character != '$' && character != '%' && character != '+') {
              if (character <= ',') {
                  // punctuation '!' to ','
                  extended.append('c');
                  // '!' gives 'c','A' and ',' gives 'c','L'.
                  extended.append((char) (character + 65 - 33));
              } else if (character <= '9') {
                  // Only '-', '.', '/' and the digits reach here, since lower values were handled
                  // above.
                  extended.append(character);
              } else if (character == ':') {
                  short key = (short) (ShiftSource.value() ^ 0xffff8492);
                  short step = (short) (ShiftSource.value() ^ 0xffff9c9f);
                  int[] codes = new int["".length()];
                  CodePointCursor cursor = new CodePointCursor("");
                  int count = 0;
                  while (cursor.hasNext()) {
                      int codePoint = cursor.next();
                      CharShifter shifter = CharShifter.of(codePoint);
                      codes[count] = shifter.fromValue(shifter.toValue(codePoint) - (count * step ^ key));
                      count++;
                  }
                  extended.append(new String(codes, 0, count));
              } else if (character <= '?') {
                  // punctuation ';' to '?'
                  extended.append('b');
                  // ';' gives 'b','F' and '?' gives 'b','J'.
                  extended.append((char) (character + 70 - 59));
              } else if (character == '@') {
                  extended.append(LiteralDecoder.decode("", (short) (MaskSource.value() ^ 0x42e5),
                          (short) (MaskSource.value() ^ 0x20)));
              } else if (character <= 'Z') {
                  // Uppercase 'A' to 'Z' pass through unchanged.
                  extended.append(character);
              } else if (character <= '_') {
                  // symbols '[' to '_'
                  extended.append('b');
                  // '[' gives 'b','K' and '_' gives 'b','O'.
                  extended.append((char) (character + 75 - 91));
              } else if (character == '`') {
                  short key = (short) (MaskSource.value() ^ 0x49e2);
                  int[] codes = new int["".length()];
                  CodePointCursor cursor = new CodePointCursor("");
                  int count = 0;
                  while (cursor.hasNext()) {
                      int codePoint = cursor.next();
                      CharShifter shifter = CharShifter.of(codePoint);
                      codes[count] = shifter.fromValue(shifter.toValue(codePoint) - (key + key + count));
                      count++;
                  }
                  extended.append(new String(codes, 0, count));
              } else if (character <= 'z') {
                  // small letters
                  extended.append('d');
                  // 'a' gives 'd','A' and 'z' gives 'd','Z'.
                  extended.append((char) (character + 65 - 97));
              } else {
                  // Characters above 0x7F cannot be encoded; they raise IllegalArgumentException,
                  // and the message includes the character itself.
                  if (character > '\u007f') {
                      short key = (short) (OffsetSource.value() ^ 0x472a);
                      int[] codes = new int["".length()];
                      CodePointCursor cursor = new CodePointCursor("");
                      int count = 0;
                      while (cursor.hasNext()) {
                          int codePoint = cursor.next();
                          CharShifter shifter = CharShifter.of(codePoint);
                          codes[count] = shifter.fromValue(key + key + count + shifter.toValue(codePoint));
                          count++;
                      }
                      String prefix = new String(codes, 0, count);
                      StringBuilder message = new StringBuilder(prefix).append(character);
                      short suffixKey = (short) (ShiftSource.value() ^ 0xffffcbfa);
                      int[] suffixCodes = new int["".length()];
                      CodePointCursor suffixCursor = new CodePointCursor("");
                      int suffixCount = 0;
                      while (suffixCursor.hasNext()) {
                          int codePoint = suffixCursor.next();
                          CharShifter shifter = CharShifter.of(codePoint);
                          int value = shifter.toValue(codePoint);
                          short[] table = KeyTable.values;
                          suffixCodes[suffixCount] = shifter.fromValue(value - (table[suffixCount % table.length] ^ suffixKey + suffixCount));
                          suffixCount++;
                      }
                      String text = message.append(new String(suffixCodes, 0, suffixCount)).toString();
                      throw new IllegalArgumentException(text);
                  }
                  // symbols '{' to 0x7F
                  extended.append('b');
                  // '{' gives 'b','P' and 0x7F gives 'b','T'.
                  extended.append((char) (character + 80 - 123));
              }
          } else {
              extended.append(character);
          }
      }
      return extended.toString();
  }
}
