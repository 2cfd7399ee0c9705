package app.util;

/**
 * One step of an encoding, linked to the step before it: either a code of a few bits, or a binary
 * shift that copies a run of the input's bytes.
 */
public abstract class BytePath {

  public static final BytePath ROOT = new Code(null, 0, 0);

  public final BytePath parent;

  public BytePath(BytePath parent) {
    this.parent = parent;
  }

  public final BytePath getParent() {
    return parent;
  }

  /** @return this path followed by the bitCount low bits of value */
  public final BytePath extendRange(int value, int bitCount) {
    return new Code(this, value, bitCount);
  }

  /** @return this path followed by a binary shift of byteCount input bytes from start */
  public final BytePath extendSpan(int start, int byteCount) {
    return new BinaryShift(this, start, byteCount);
  }

  public abstract void encode(BitArray output, byte[] input);

  static final class Code extends BytePath {

    final int value;
    final int bitCount;

    Code(BytePath parent, int value, int bitCount) {
      super(parent);
      this.value = value;
      this.bitCount = bitCount;
    }

    @Override
    public void encode(BitArray output, byte[] input) {
      output.appendBits(value, bitCount);
    }
  }

  static final class BinaryShift extends BytePath {

    final int start;
    final int byteCount;

    BinaryShift(BytePath parent, int start, int byteCount) {
      super(parent);
      this.start = start;
      this.byteCount = byteCount;
    }

    /** The shift code (31), the byte count (5 bits, or 5 zero bits and 11 bits past 31), then the bytes. */
    @Override
    public void encode(BitArray output, byte[] input) {
      for (int i = 0; i < byteCount; i++) {
        if (i == 0 || (i == 31 && byteCount <= 62)) {
          output.appendBits(31, 5);
          if (byteCount > 62) {
            output.appendBits(byteCount - 31, 16);
          } else if (i == 0) {
            output.appendBits(Math.min(byteCount, 31), 5);
          } else {
            output.appendBits(byteCount - 31, 5);
          }
        }
        output.appendBits(input[start + i], 8);
      }
    }
  }
}
