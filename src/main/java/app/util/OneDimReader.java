/*
 * Decodes a UPC or EAN row in a fixed chain. decodeRow calls locateRowStart to find a start guard
 * with white before it, then decodeWithOffsets reads the digits through appendDigits, finds the
 * end guard and checks the white after it, the length and the checksum. Guard search and digit
 * matching both score candidates with patternMatchVariance against the two limits below. The
 * digits collect in one buffer per instance, which each decodeWithOffsets call clears first.
 */
package app.util;

import java.util.Map;

/**
 * A reader of UPC and EAN codes: a start guard, digits in bar patterns, an end guard, a check digit.
 * Subclasses read the digits between the guards (appendDigits, also named decodeRow) and name their
 * format (getFormat, also named getBarcodeFormat).
 */
public abstract class OneDimReader extends AbstractRowReader {

  /**
   * A candidate matches only when the variance from patternMatchVariance is below this, and
   * decodeDigit starts its best score here.
   */
  public static final float MAX_AVG_VARIANCE = 0.48f;
  /**
   * The per-run limit passed to patternMatchVariance.
   */
  public static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

  public static final int[] START_END_PATTERN = UpcEanSupport.START_PATTERN;
  public static final int[] MIDDLE_PATTERN = UpcEanSupport.MIDDLE_PATTERN;
  public static final int[][] L_PATTERNS = UpcEanSupport.L_PATTERNS;
  /** the L and G patterns of the digits, G as 10..19 */
  public static final int[][] PATTERNS = UpcEanSupport.DIGIT_PATTERNS;
  public static final int[][] tolerance = PATTERNS;

  /**
   * Holds the digits of the row being decoded; cleared at the start of each decodeWithOffsets
   * call.
   */
  public final StringBuilder decodeRowStringBuffer = new StringBuilder(20);

  /** @return the start and end of the first start guard that has a quiet zone before it */
  public static int[] locateRowStart(BitArray row) throws StaticFailure {
    boolean foundStart = false;
    int[] startRange = null;
    int nextStart = 0;
    int[] counters = new int[START_END_PATTERN.length];
    while (!foundStart) {
      startRange = findGuardPattern(row, nextStart, false, START_END_PATTERN, counters);
      int start = startRange[0];
      nextStart = startRange[1];
      // The quiet zone must be white and as wide as the guard: a guard spanning 40 to 43 needs
      // bits 37 to 39 white. A guard too near the left edge, with quietStart below zero, or
      // without white before it is skipped, and the search resumes at its end until
      // findGuardPattern throws.
      int quietStart = start - (nextStart - start);
      if (quietStart >= 0) {
        foundStart = isRange(row, quietStart, start, false);
      }
    }
    return startRange;
  }

  public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern)
      throws StaticFailure {
    return findGuardPattern(row, rowOffset, whiteFirst, pattern, new int[pattern.length]);
  }

  public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern,
                                       int[] counters) throws StaticFailure {
    // Counters are zeroed, then the scan skips to the first bar, or to the first space when
    // whiteFirst is set.
    java.util.Arrays.fill(counters, 0);
    int width = row.getSize();
    rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
    int counterPosition = 0;
    int patternStart = rowOffset;
    int patternLength = pattern.length;
    boolean isWhite = whiteFirst;
    for (int x = rowOffset; x < width; x++) {
      if (row.get(x) != isWhite) {
        counters[counterPosition]++;
      } else {
        if (counterPosition == patternLength - 1) {
          // Every run of the pattern is filled, so the window is scored; a match spans from the
          // first run's start to x, the first pixel after the last run.
          if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
            return new int[] {patternStart, x};
          }
          // No match: slide the window forward by one bar and one space so it still starts on the
          // same color. With three runs [a, b, c], patternStart advances by a+b and the counters
          // become [c, 1, 0], the 1 being the run that starts at x.
          patternStart += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
          counters[counterPosition - 1] = 0;
          counters[counterPosition] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    // The row ended without a match; a last run that reaches the row's end is never scored.
    throw StaticFailure.getInstance();
  }

  /** @return the index of the pattern the runs from rowOffset match best */
  public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns)
      throws StaticFailure {
    recordPattern(row, rowOffset, counters);
    // Starting at the limit means only a pattern scoring strictly below it can win; on equal
    // scores the earlier index is kept.
    float bestVariance = MAX_AVG_VARIANCE;
    int bestMatch = -1;
    for (int i = 0; i < patterns.length; i++) {
      float variance = patternMatchVariance(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE);
      if (variance < bestVariance) {
        bestVariance = variance;
        bestMatch = i;
      }
    }
    if (bestMatch >= 0) {
      return bestMatch;
    }
    // No pattern scored under the limit.
    throw StaticFailure.getInstance();
  }

  public static int decodePattern(BitArray row, int[] counters, int rowOffset, int[][] patterns)
      throws StaticFailure {
    return decodeDigit(row, counters, rowOffset, patterns);
  }

  /**
   * True when every bit in [start, end) equals value; an empty range is true.
   */
  public static boolean isRange(BitArray row, int start, int end, boolean value) {
    for (int i = start; i < end; i++) {
      if (row.get(i) != value) {
        return false;
      }
    }
    return true;
  }

  @Override
  public ScanResult decodeRow(int rowNumber, BitArray row, Map<DecodeHint, ?> hints)
      throws FormatException, CachedException, ReedSolomonException {
    return decodeWithoutOffsets(rowNumber, row, hints);
  }

  public ScanResult decodeWithoutOffsets(int rowNumber, BitArray row, Map<DecodeHint, ?> hints)
      throws FormatException, CachedException, ReedSolomonException {
    return decodeFromStart(rowNumber, row, locateRowStart(row), hints);
  }

  public final ScanResult decodeFromStart(int rowNumber, BitArray row, int[] startGuardRange,
                                          Map<DecodeHint, ?> hints)
      throws FormatException, CachedException, ReedSolomonException {
    return decodeWithOffsets(rowNumber, row, startGuardRange, hints);
  }

  public ScanResult decodeWithOffsets(int rowNumber, BitArray row, int[] startGuardRange,
                                      Map<DecodeHint, ?> hints)
      throws FormatException, CachedException, ReedSolomonException {
    StringBuilder result = decodeRowStringBuffer;
    result.setLength(0);
    int endStart = appendDigits(row, startGuardRange, result);
    int[] endRange = decodeEnd(row, endStart);
    int end = endRange[1];
    // The end quiet zone mirrors the start's: white and as wide as the end guard. For an end guard
    // 90 to 93, quietEnd is 96, which must be below the row size, and bits 93 to 95 must be white.
    int quietEnd = end + (end - endRange[0]);
    if (quietEnd >= row.getSize() || !isRange(row, end, quietEnd, false)) {
      throw StaticFailure.getInstance();
    }
    String resultString = result.toString();
    // Fewer than eight digits is a format error; a bad check digit throws CachedException instead.
    if (resultString.length() < 8) {
      throw FormatException.getInstance();
    }
    if (!checkChecksum(resultString)) {
      throw CachedException.getInstance();
    }
    // The result points are the middles of the start and end guards on this row: a start guard 10
    // to 13 gives x 11.5.
    float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
    float right = (endRange[1] + endRange[0]) / 2.0f;
    return new ScanResult(resultString, null,
        new ResultPoint[] {new ResultPoint(left, rowNumber), new ResultPoint(right, rowNumber)}, getFormat());
  }

  public ScanResult decodeRaw(CursorWrapper image) throws FormatException, CachedException {
    return decode(image);
  }

  public ScanResult decodeRawWithHints(CursorWrapper image, Map<DecodeHint, ?> hints)
      throws FormatException, CachedException {
    return decode(image, hints);
  }

  /**
   * The whole digit string goes to UpcEanSupport.hasValidChecksum.
   */
  public boolean checkChecksum(String s) throws CachedException {
    return UpcEanSupport.hasValidChecksum(s);
  }

  /**
   * The end guard is sought with the start guard's pattern, bar first, from the offset
   * appendDigits returned.
   */
  public int[] decodeEnd(BitArray row, int endStart) throws StaticFailure {
    return findGuardPattern(row, endStart, false, START_END_PATTERN);
  }

  /** Reads the digits between the guards into result; @return where the end guard starts. */
  public int appendDigits(BitArray row, int[] startRange, StringBuilder result) throws FormatException {
    return decodeRow(row, startRange, result);
  }

  public int decodeRow(BitArray row, int[] startRange, StringBuilder result) throws FormatException {
    return appendDigits(row, startRange, result);
  }

  public CodeFormat getFormat() {
    return getBarcodeFormat();
  }

  public CodeFormat getBarcodeFormat() {
    return getFormat();
  }
}
