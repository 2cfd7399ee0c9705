package app.util;

import java.util.Collection;

/** Static helpers for {@code int} values: comparing, clamping, assembling from bytes, hashing. */
public final class ByteAssembler {

  private ByteAssembler() {
  }

  public static int hash(int value) {
    return value;
  }

  public static int compare(int a, int b) {
    return a < b ? -1 : (a > b ? 1 : 0);
  }

  /** The value nearest to {@code value} within {@code [min, max]}. */
  public static int clamp(int value, int min, int max) {
    Preconditions6.checkArgument(min <= max, "min (%s) must be less than or equal to max (%s)", min, max);
    return Math.min(Math.max(value, min), max);
  }

  /** The int whose big-endian bytes are the four given. */
  public static int assemble(byte b1, byte b2, byte b3, byte b4) {
    return b1 << 24 | (b2 & 0xFF) << 16 | (b3 & 0xFF) << 8 | (b4 & 0xFF);
  }

  public static int[] toIntArray(Collection<? extends Number> collection) {
    Object[] boxed = collection.toArray();
    int[] array = new int[boxed.length];
    for (int i = 0; i < boxed.length; i++) {
      array[i] = ((Number) Preconditions6.checkNotNull(boxed[i])).intValue();
    }
    return array;
  }
}
