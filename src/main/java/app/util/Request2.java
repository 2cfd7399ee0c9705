package app.util;

/** A source of greyscale luminance values (0 black .. 255 white), one byte a pixel, row by row. */
public abstract class Request2 {

  public final int width;
  public final int height;

  public Request2(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /** @return the luminances of row y, in row when it is large enough */
  public abstract byte[] getRow(int y, byte[] row);

  /** @return all luminances, row after row */
  public abstract byte[] getMatrix();

  public final int getWidth() {
    return width;
  }

  public final int getHeight() {
    return height;
  }

  public final int getStart() {
    return width;
  }

  public final int getEnd() {
    return height;
  }

  public boolean isCropSupported() {
    return false;
  }

  public final boolean isPresent() {
    return isCropSupported();
  }

  public Request2 crop(int left, int top, int width, int height) {
    throw new UnsupportedOperationException();
  }

  public final Request2 sliceRegion(int left, int top, int width, int height) {
    return crop(left, top, width, height);
  }

  /** @return this source with dark and light swapped, for codes printed light on dark */
  public Request2 unwrap() {
    final Request2 source = this;
    return new Request2(width, height) {
      @Override
      public byte[] getRow(int y, byte[] row) {
        byte[] original = source.getRow(y, null);
        if (row == null || row.length < width) {
          row = new byte[width];
        }
        for (int x = 0; x < width; x++) {
          row[x] = (byte) (255 - (original[x] & 0xFF));
        }
        return row;
      }

      @Override
      public byte[] getMatrix() {
        byte[] matrix = source.getMatrix().clone();
        for (int i = 0; i < width * height; i++) {
          matrix[i] = (byte) (255 - (matrix[i] & 0xFF));
        }
        return matrix;
      }

      @Override
      public Request2 unwrap() {
        return source;
      }
    };
  }

  public final Request2 getSource() {
    return unwrap();
  }

  public final Request2 fallback() {
    return unwrap();
  }

  public boolean canRotate() {
    return false;
  }

  public Request2 getAbove() {
    throw new UnsupportedOperationException();
  }

  public Request2 getBelow() {
    throw new UnsupportedOperationException();
  }
}
