/*
 * Serves the luminance bytes of a rectangle of an NV21 frame without copying the frame, reading
 * rows at an offset into the shared array. The constructor checks that the rectangle fits and,
 * when asked, mirrors it in place; crop makes another view over the same array.
 */
package app.util;

/**
 * The luminances of a camera preview frame in a planar YUV format (NV21): the first width x height
 * bytes are the Y plane. A crop rectangle limits what is read; front cameras' frames are mirrored back.
 */
public final class PlanarYUVLuminanceSource extends Request2 {

  public final byte[] yuvData;
  public final int dataWidth;
  public final int dataHeight;
  public final int left;
  public final int top;

  public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight, int left, int top,
                                  int width, int height, boolean reverseHorizontal) {
    super(width, height);
    // The rectangle must end inside the frame: in a 640x480 frame, left 600 with width 100 is
    // rejected, since 700 exceeds 640.
    if (left + width > dataWidth || top + height > dataHeight) {
      throw new IllegalArgumentException();
    }
    this.yuvData = yuvData;
    this.dataWidth = dataWidth;
    this.dataHeight = dataHeight;
    this.left = left;
    this.top = top;
    // Swaps bytes in the passed array itself, so the caller's frame changes. With width 5 the
    // middle is rowStart + 2, so pairs 0↔4 and 1↔3 swap and byte 2 stays.
    if (reverseHorizontal) {
      for (int y = 0, rowStart = top * dataWidth + left; y < height; y++, rowStart += dataWidth) {
        int middle = rowStart + width / 2;
        for (int x1 = rowStart, x2 = rowStart + width - 1; x1 < middle; x1++, x2--) {
          byte temp = yuvData[x1];
          yuvData[x1] = yuvData[x2];
          yuvData[x2] = temp;
        }
      }
    }
  }

  @Override
  public byte[] getRow(int y, byte[] row) {
    if (y < 0 || y >= getHeight()) {
      throw new IllegalArgumentException(String.valueOf(y));
    }
    int width = getWidth();
    if (row == null || row.length < width) {
      row = new byte[width];
    }
    // Row y of the crop starts at (y + top) * dataWidth + left; with dataWidth 640, top 10, left
    // 20 and y 3 that is 8340. A passed row longer than width is reused, and its tail is left as
    // is.
    System.arraycopy(yuvData, (y + top) * dataWidth + left, row, 0, width);
    return row;
  }

  @Override
  public byte[] getMatrix() {
    int width = getWidth();
    int height = getHeight();
    byte[] matrix = new byte[width * height];
    for (int y = 0; y < height; y++) {
      System.arraycopy(yuvData, (y + top) * dataWidth + left, matrix, y * width, width);
    }
    return matrix;
  }

  @Override
  public boolean isCropSupported() {
    return true;
  }

  @Override
  public Request2 crop(int left, int top, int width, int height) {
    // Offsets are relative to this crop, and false keeps data that was already mirrored from being
    // mirrored back.
    return new PlanarYUVLuminanceSource(yuvData, dataWidth, dataHeight, this.left + left, this.top + top,
        width, height, false);
  }
}
