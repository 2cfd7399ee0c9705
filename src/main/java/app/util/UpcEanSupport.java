package app.util;

/** The guard and digit patterns of UPC and EAN codes, and their check digit. */
public final class UpcEanSupport {

  public static final int[] START_PATTERN = {1, 1, 1};
  public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
  /** UPC-E's end guard */
  public static final int[] END_PATTERN = {1, 1, 1, 1, 1, 1};

  /** the "L" (odd parity) patterns of the digits 0..9 */
  public static final int[][] L_PATTERNS = {
      {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
      {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
  };

  /** L_PATTERNS followed by the "G" (even parity) patterns, the L patterns reversed, as 10..19 */
  public static final int[][] DIGIT_PATTERNS = new int[20][];

  static {
    System.arraycopy(L_PATTERNS, 0, DIGIT_PATTERNS, 0, 10);
    for (int i = 10; i < 20; i++) {
      int[] widths = L_PATTERNS[i - 10];
      int[] reversedWidths = new int[widths.length];
      for (int j = 0; j < widths.length; j++) {
        reversedWidths[j] = widths[widths.length - j - 1];
      }
      DIGIT_PATTERNS[i] = reversedWidths;
    }
  }

  private UpcEanSupport() {
  }

  /** @return the check digit for the digits given (all but the check digit) */
  public static int computeChecksum(CharSequence digits) throws CachedException {
    int length = digits.length();
    int sum = 0;
    for (int i = length - 1; i >= 0; i -= 2) {
      sum += digitAt(digits, i);
    }
    sum *= 3;
    for (int i = length - 2; i >= 0; i -= 2) {
      sum += digitAt(digits, i);
    }
    return (1000 - sum) % 10;
  }

  /** @return whether the last digit is the check digit of the others */
  public static boolean hasValidChecksum(CharSequence digits) throws CachedException {
    int length = digits.length();
    if (length == 0) {
      return false;
    }
    return computeChecksum(digits.subSequence(0, length - 1)) == digitAt(digits, length - 1);
  }

  private static int digitAt(CharSequence digits, int i) throws CachedException {
    int digit = digits.charAt(i) - '0';
    if (digit < 0 || digit > 9) {
      throw CachedException.getInstance();
    }
    return digit;
  }
}
