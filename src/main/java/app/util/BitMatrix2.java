package app.util;

/**
 * A two-dimensional matrix of bits (the modules of a barcode, or a binarized image): x is the column,
 * y the row, (0,0) the top left. Rows are packed 32 bits to an int.
 */
public class BitMatrix2 {

  public final int width;
  public final int height;
  public final int rowSize;
  public final int[] bits;

  public BitMatrix2(int dimension) {
    this(dimension, dimension);
  }

  public BitMatrix2(int width, int height) {
    if (width < 1 || height < 1) {
      throw new IllegalArgumentException(width + "x" + height);
    }
    this.width = width;
    this.height = height;
    this.rowSize = (width + 31) / 32;
    this.bits = new int[rowSize * height];
  }

  public BitMatrix2(BitMatrix2 source) {
    this(source.width, source.height);
    System.arraycopy(source.bits, 0, bits, 0, bits.length);
  }

  public boolean get(int x, int y) {
    int offset = y * rowSize + (x / 32);
    return ((bits[offset] >>> (x & 0x1f)) & 1) != 0;
  }

  public void set(int x, int y) {
    bits[y * rowSize + (x / 32)] |= 1 << (x & 0x1f);
  }

  public void setBit(int x, int y) {
    set(x, y);
  }

  public void unset(int x, int y) {
    bits[y * rowSize + (x / 32)] &= ~(1 << (x & 0x1f));
  }

  public void flip(int x, int y) {
    bits[y * rowSize + (x / 32)] ^= 1 << (x & 0x1f);
  }

  public void clear() {
    java.util.Arrays.fill(bits, 0);
  }

  /** Sets the square region of the given size whose top left is (left, top). */
  public void setRegion(int left, int top, int width, int height) {
    if (top < 0 || left < 0 || height < 1 || width < 1) {
      throw new IllegalArgumentException();
    }
    int right = left + width;
    int bottom = top + height;
    if (bottom > this.height || right > this.width) {
      throw new IllegalArgumentException();
    }
    for (int y = top; y < bottom; y++) {
      for (int x = left; x < right; x++) {
        set(x, y);
      }
    }
  }

  /** @return left, top, width and height of the set bits, or null when none is set */
  public int[] getBoundingBox() {
    int left = width;
    int top = height;
    int right = -1;
    int bottom = -1;
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        if (get(x, y)) {
          left = Math.min(left, x);
          right = Math.max(right, x);
          top = Math.min(top, y);
          bottom = Math.max(bottom, y);
        }
      }
    }
    if (right < left || bottom < top) {
      return null;
    }
    return new int[] {left, top, right - left + 1, bottom - top + 1};
  }

  /** @return x and y of the first set bit in reading order, or null */
  public int[] getTopLeft() {
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        if (get(x, y)) {
          return new int[] {x, y};
        }
      }
    }
    return null;
  }

  /** @return x and y of the last set bit in reading order, or null */
  public int[] getBottomRight() {
    for (int y = height - 1; y >= 0; y--) {
      for (int x = width - 1; x >= 0; x--) {
        if (get(x, y)) {
          return new int[] {x, y};
        }
      }
    }
    return null;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(height * (width + 1));
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        result.append(get(x, y) ? 'X' : ' ');
      }
      result.append('\n');
    }
    return result.toString();
  }
}
