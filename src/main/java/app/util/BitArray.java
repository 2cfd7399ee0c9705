package app.util;

import java.util.Arrays;

/** A row of bits (one row of a binarized image, or an encoder's output), packed 32 to an int. */
public final class BitArray implements Gqr {

  public int[] bits;
  public int size;

  public BitArray() {
    this(0);
  }

  public BitArray(int size) {
    this.size = size;
    this.bits = new int[(size + 31) / 32];
  }

  public int getSize() {
    return size;
  }

  public boolean get(int i) {
    return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
  }

  public void set(int i) {
    bits[i / 32] |= 1 << (i & 0x1F);
  }

  /** Sets the 32 bits from i (a multiple of 32) to newBits. */
  public void setBulk(int i, int newBits) {
    bits[i / 32] = newBits;
  }

  /** Appends the numBits low bits of value, most significant first. */
  public void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException(String.valueOf(numBits));
    }
    for (int bit = numBits - 1; bit >= 0; bit--) {
      if ((size + 1 + 31) / 32 > bits.length) {
        bits = java.util.Arrays.copyOf(bits, bits.length * 2 + 1);
      }
      if (((value >> bit) & 1) == 1) {
        set(size);
      }
      size++;
    }
  }

  public void clear() {
    Arrays.fill(bits, 0);
  }

  /** @return the index of the first set bit at or after from, or size when there is none */
  public int getNextSet(int from) {
    for (int i = from; i < size; i++) {
      if (get(i)) {
        return i;
      }
    }
    return size;
  }

  /** @return the index of the first unset bit at or after from, or size when there is none */
  public int getNextUnset(int from) {
    for (int i = from; i < size; i++) {
      if (!get(i)) {
        return i;
      }
    }
    return size;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(size);
    for (int i = 0; i < size; i++) {
      result.append(get(i) ? 'X' : '.');
    }
    return result.toString();
  }
}
