package app.util;

/** UPC-E, the zero-suppressed form of UPC-A. */
public final class UpcEConverter {

  /** the parities of UPC-E's six digits, by number system (0, 1) and check digit */
  public static final int[][] PARITY_PATTERNS = {
      {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
      {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
  };

  private UpcEConverter() {
  }

  /** @return the UPC-A digits of a UPC-E code (number system, six digits and, if given, check digit) */
  public static String expand(String upce) {
    char[] digits = new char[6];
    upce.getChars(1, 7, digits, 0);
    StringBuilder result = new StringBuilder(12);
    result.append(upce.charAt(0));
    char lastChar = digits[5];
    switch (lastChar) {
      case '0':
      case '1':
      case '2':
        result.append(digits, 0, 2).append(lastChar).append("0000").append(digits, 2, 3);
        break;
      case '3':
        result.append(digits, 0, 3).append("00000").append(digits, 3, 2);
        break;
      case '4':
        result.append(digits, 0, 4).append("00000").append(digits[4]);
        break;
      default:
        result.append(digits, 0, 5).append("0000").append(lastChar);
        break;
    }
    if (upce.length() >= 8) {
      result.append(upce.charAt(7));
    }
    return result.toString();
  }
}
