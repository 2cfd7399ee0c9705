package app.util;

/** A QR code's error-correction level: L recovers about 7% of codewords, M 15%, Q 25%, H 30%. */
public enum ShardParams {
  L(0x01),
  M(0x00),
  Q(0x03),
  H(0x02);

  public static final ShardParams[] FOR_BITS = {M, L, H, Q};

  public final int bits;

  ShardParams(int bits) {
    this.bits = bits;
  }

  public int getBits() {
    return bits;
  }

  /** @return the level the two format-information bits name */
  public static ShardParams forBits(int bits) {
    if (bits < 0 || bits >= FOR_BITS.length) {
      throw new IllegalArgumentException();
    }
    return FOR_BITS[bits];
  }
}
