package app.util;

/** The data-segment modes of a QR code, by their 4-bit indicator, with their character-count widths. */
public enum Mode {
  TERMINATOR(new int[] {0, 0, 0}, 0x00),
  NUMERIC(new int[] {10, 12, 14}, 0x01),
  ALPHANUMERIC(new int[] {9, 11, 13}, 0x02),
  STRUCTURED_APPEND(new int[] {0, 0, 0}, 0x03),
  BYTE(new int[] {8, 16, 16}, 0x04),
  ECI(new int[] {0, 0, 0}, 0x07),
  KANJI(new int[] {8, 10, 12}, 0x08),
  FNC1_FIRST_POSITION(new int[] {0, 0, 0}, 0x05),
  FNC1_SECOND_POSITION(new int[] {0, 0, 0}, 0x09),
  HANZI(new int[] {8, 10, 12}, 0x0D);

  public final int[] characterCountBitsForVersions;
  public final int bits;

  Mode(int[] characterCountBitsForVersions, int bits) {
    this.characterCountBitsForVersions = characterCountBitsForVersions;
    this.bits = bits;
  }

  public static Mode fromBits(int bits) {
    for (Mode mode : values()) {
      if (mode.bits == bits) {
        return mode;
      }
    }
    throw new IllegalArgumentException();
  }

  /** @return how many bits the character count takes in a code of this version */
  public int characterCountBits(ShardPlanner version) {
    int number = version.getVersionNumber();
    int offset = number <= 9 ? 0 : number <= 26 ? 1 : 2;
    return characterCountBitsForVersions[offset];
  }

  public int getBits() {
    return bits;
  }
}
