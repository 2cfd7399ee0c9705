/*
 * Decodes the digits of an EAN-13 row after its start guard: six left digits, then the middle
 * guard, then six right digits. It returns the offset just past the last digit it read.
 */
package app.util;

/** Reads EAN-13: its first digit is told by the parities of the next six. */
public final class FullCodeReader extends OneDimReader {

  public static final int[] FIRST_DIGIT_ENCODINGS = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};

  public final int[] decodeMiddleCounters = new int[4];

  @Override
  public int appendDigits(BitArray row, int[] startRange, StringBuilder result) throws FormatException {
    int[] counters = decodeMiddleCounters;
    int end = row.getSize();
    int rowOffset = startRange[1];
    int lgPatternFound = 0;
    // decodeDigit fills counters with one digit's widths, and their sum advances the offset. A
    // match of 10 or more means the second set in PATTERNS, so the digit is bestMatch % 10 and bit
    // 5 - x is set. For example, a second-set match at x = 0 adds 32.
    for (int x = 0; x < 6 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, PATTERNS);
      result.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        lgPatternFound |= 1 << (5 - x);
      }
    }
    int firstDigit = -1;
    for (int d = 0; d < 10; d++) {
      // The six-bit mask must equal one entry of FIRST_DIGIT_ENCODINGS. That entry's index becomes
      // the leading digit, inserted at the front, and a mask with no match fails the decode.
      if (lgPatternFound == FIRST_DIGIT_ENCODINGS[d]) {
        firstDigit = d;
      }
    }
    if (firstDigit < 0) {
      throw StaticFailure.getInstance();
    }
    result.insert(0, (char) ('0' + firstDigit));
    rowOffset = findGuardPattern(row, rowOffset, true, MIDDLE_PATTERN)[1];
    for (int x = 0; x < 6 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, L_PATTERNS);
      result.append((char) ('0' + bestMatch));
      for (int counter : counters) {
        rowOffset += counter;
      }
    }
    return rowOffset;
  }

  @Override
  public CodeFormat getFormat() {
    return CodeFormat.EAN_13;
  }
}
