/*
 * Holds Codabar's twenty characters and each one's bar-pattern code at the same index, plus a
 * linear membership test over a char array.
 */
package app.util;

/** Codabar's characters and their seven-element bar patterns (bit 6 first; 1 is wide). */
public final class CodabarCharset {

  public static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();

  /**
   * Entry i encodes ALPHABET[i], so both arrays must keep the same length and order.
   */
  public static final int[] CHARACTER_ENCODINGS = {
      0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048, // 0-9
      0x00C, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01A, 0x029, 0x00B, 0x00E, // -$:/.+ABCD
  };

  private CodabarCharset() {
  }

  public static boolean arrayContains(char[] array, char key) {
    // A null array counts as holding nothing.
    if (array != null) {
      for (char c : array) {
        if (c == key) {
          return true;
        }
      }
    }
    return false;
  }
}
