package app.util;

/** A {@link HashCode} over a byte array that it owns. */
public final class HashResult extends HashCode {

  public final byte[] bytes;

  private HashResult(byte[] bytes) {
    this.bytes = Preconditions6.checkNotNull(bytes);
  }

  /** Wraps the array without copying it; the caller gives it up. */
  public static HashResult wrap(byte[] bytes) {
    Preconditions6.checkArgument(bytes.length >= 1, "A HashCode must contain at least 1 byte.");
    return new HashResult(bytes);
  }

  @Override
  public int bits() {
    return bytes.length * 8;
  }

  @Override
  public int asInt() {
    Preconditions6.checkState(bytes.length >= 4, "HashCode#asInt() requires >= 4 bytes");
    return (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
  }

  @Override
  public long asLong() {
    Preconditions6.checkState(bytes.length >= 8, "HashCode#asLong() requires >= 8 bytes");
    long value = 0;
    for (int i = 7; i >= 0; i--) {
      value = value << 8 | (bytes[i] & 0xFF);
    }
    return value;
  }

  @Override
  public byte[] asBytes() {
    return bytes.clone();
  }
}
