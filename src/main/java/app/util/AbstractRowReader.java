package app.util;

import java.util.Arrays;
import java.util.Map;

/**
 * A reader of 1-D barcodes: reads rows of the image from the middle outwards (both ways, for codes
 * upside down) until one row decodes.
 */
public abstract class AbstractRowReader implements Target2 {

  @Override
  public ScanResult decode(CursorWrapper image) throws FormatException {
    return decode(image, null);
  }

  @Override
  public ScanResult decode(CursorWrapper image, Map<DecodeHint, ?> hints) throws FormatException {
    int width = image.getStart();
    int height = image.getEnd();
    boolean tryHarder = hints != null && hints.containsKey(DecodeHint.TRY_HARDER);
    int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
    int maxLines = tryHarder ? height : 15;
    int middle = height / 2;
    BitArray row = new BitArray(width);
    for (int x = 0; x < maxLines; x++) {
      int rowStepsAboveOrBelow = (x + 1) / 2;
      boolean isAbove = (x & 0x01) == 0;
      int rowNumber = middle + rowStep * (isAbove ? rowStepsAboveOrBelow : -rowStepsAboveOrBelow);
      if (rowNumber < 0 || rowNumber >= height) {
        break;
      }
      try {
        row = image.readRange(rowNumber, row);
      } catch (FormatException e) {
        continue;
      }
      for (int attempt = 0; attempt < 2; attempt++) {
        try {
          if (attempt == 0) {
            return decodeRow(rowNumber, row, hints);
          }
          ScanResult result = decodeRow(rowNumber, reversed(row), hints);
          ResultPoint[] points = result.getResultPoints();
          if (points != null) {
            for (int i = 0; i < points.length; i++) {
              if (points[i] != null) {
                points[i] = new ResultPoint(width - points[i].getX() - 1, points[i].getY());
              }
            }
          }
          return result;
        } catch (ImageException e) {
          // try the row the other way round, then the next row
        }
      }
    }
    throw StaticFailure.getInstance();
  }

  public static BitArray reversed(BitArray row) {
    BitArray result = new BitArray(row.getSize());
    for (int i = 0; i < row.getSize(); i++) {
      if (row.get(i)) {
        result.set(row.getSize() - 1 - i);
      }
    }
    return result;
  }

  /** Reads the widths of counters.length runs of alternating colour from start into counters. */
  public static void recordPattern(BitArray row, int start, int[] counters) throws StaticFailure {
    int numCounters = counters.length;
    Arrays.fill(counters, 0);
    int end = row.getSize();
    if (start >= end) {
      throw StaticFailure.getInstance();
    }
    boolean isWhite = !row.get(start);
    int counterPosition = 0;
    int i = start;
    while (i < end) {
      if (row.get(i) != isWhite) {
        counters[counterPosition]++;
      } else {
        if (++counterPosition == numCounters) {
          break;
        }
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
      i++;
    }
    if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
      throw StaticFailure.getInstance();
    }
  }

  /**
   * @return the average variance of the measured run widths from the pattern's, relative to the total
   *     width, or infinity when one run strays more than maxIndividualVariance of a module
   */
  public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
    int total = 0;
    int patternLength = 0;
    for (int i = 0; i < counters.length; i++) {
      total += counters[i];
      patternLength += pattern[i];
    }
    if (total < patternLength) {
      return Float.POSITIVE_INFINITY;
    }
    float unitBarWidth = (float) total / patternLength;
    maxIndividualVariance *= unitBarWidth;
    float totalVariance = 0.0f;
    for (int x = 0; x < counters.length; x++) {
      float variance = Math.abs(counters[x] - pattern[x] * unitBarWidth);
      if (variance > maxIndividualVariance) {
        return Float.POSITIVE_INFINITY;
      }
      totalVariance += variance;
    }
    return totalVariance / total;
  }

  public abstract ScanResult decodeRow(int rowNumber, BitArray row, Map<DecodeHint, ?> hints) throws ImageException;

  @Override
  public void reset() {
  }
}
