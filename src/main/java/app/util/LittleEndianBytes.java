/*
 * Assembles 64- and 32-bit values from consecutive bytes at an offset, least significant byte
 * first.
 */
package app.util;

/** Reads little-endian values out of byte arrays. */
public final class LittleEndianBytes {

  private LittleEndianBytes() {
  }

  public static long load64(byte[] input, int offset) {
    long value = 0;
    for (int i = 7; i >= 0; i--) {
      // Walking from the top byte down shifts earlier ones up, and the mask stops sign extension:
      // bytes 01 02 then six zeros give 0x0201.
      value = value << 8 | (input[offset + i] & 0xFFL);
    }
    return value;
  }

  public static int load32(byte[] input, int offset) {
    return (input[offset] & 0xFF) | (input[offset + 1] & 0xFF) << 8 | (input[offset + 2] & 0xFF) << 16
        | (input[offset + 3] & 0xFF) << 24;
  }
}
