/*
 * Decodes the middle of a UPC-E row. It reads six digit patterns after the start range and
 * records, as a six-bit mask, which digits matched the second pattern set. It then searches number
 * systems 0 and 1 for the check digit whose parity pattern equals that mask, and writes the number
 * system before the six digits and the check digit after them. The checksum is verified on the
 * code as expanded by UpcEConverter.
 */
package app.util;

/** Reads UPC-E: six digits whose parities tell the number system and the check digit. */
public final class SmallCodeReader extends OneDimReader {

  /**
   * Scratch space reused by every call. decodeDigit fills it with the element widths of one digit,
   * and their sum advances the offset.
   */
  public final int[] decodeMiddleCounters = new int[4];

  @Override
  public int appendDigits(BitArray row, int[] startRange, StringBuilder result) throws FormatException {
    int[] counters = decodeMiddleCounters;
    int end = row.getSize();
    int rowOffset = startRange[1];
    int lgPatternFound = 0;
    for (int x = 0; x < 6 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, PATTERNS);
      // bestMatch % 10 gives the same digit whichever pattern set matched; a value of 10 or more
      // only marks the second set.
      result.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        // Digit x sets bit 5 - x, so the first digit is the top bit. For example, second-set
        // matches at x = 1 and x = 3 give 0b010100, which is 20.
        lgPatternFound |= 1 << (5 - x);
      }
    }
    for (int numSys = 0; numSys <= 1; numSys++) {
      for (int d = 0; d < 10; d++) {
        if (lgPatternFound == UpcEConverter.PARITY_PATTERNS[numSys][d]) {
          result.insert(0, (char) ('0' + numSys));
          result.append((char) ('0' + d));
          return rowOffset;
        }
      }
    }
    // Reached when no parity pattern of either number system matches the mask, so the digits
    // cannot be read as UPC-E.
    throw StaticFailure.getInstance();
  }

  @Override
  public int[] decodeEnd(BitArray row, int endStart) throws StaticFailure {
    return findGuardPattern(row, endStart, true, UpcEanSupport.END_PATTERN);
  }

  @Override
  public boolean checkChecksum(String s) throws CachedException {
    return super.checkChecksum(UpcEConverter.expand(s));
  }

  @Override
  public CodeFormat getFormat() {
    return CodeFormat.UPC_E;
  }
}
