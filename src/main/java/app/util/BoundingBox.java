package app.util;

/**
 * The quadrilateral a PDF417 symbol's rows span in an image: its four corners (a side that was not
 * found is taken from the image edge) and the rows from its top to its bottom.
 */
public final class BoundingBox {

  public final BitMatrix2 image;
  public final ResultPoint topLeft;
  public final ResultPoint bottomLeft;
  public final ResultPoint topRight;
  public final ResultPoint bottomRight;
  public final int minY;
  public final int maxY;

  public BoundingBox(BitMatrix2 image, ResultPoint topLeft, ResultPoint bottomLeft,
                     ResultPoint topRight, ResultPoint bottomRight) throws StaticFailure {
    boolean leftUnspecified = topLeft == null || bottomLeft == null;
    boolean rightUnspecified = topRight == null || bottomRight == null;
    if (leftUnspecified && rightUnspecified) {
      throw StaticFailure.getInstance();
    }
    if (leftUnspecified) {
      topLeft = new ResultPoint(0, topRight.getY());
      bottomLeft = new ResultPoint(0, bottomRight.getY());
    } else if (rightUnspecified) {
      topRight = new ResultPoint(image.getWidth() - 1, topLeft.getY());
      bottomRight = new ResultPoint(image.getWidth() - 1, bottomLeft.getY());
    }
    this.image = image;
    this.topLeft = topLeft;
    this.bottomLeft = bottomLeft;
    this.topRight = topRight;
    this.bottomRight = bottomRight;
    this.minY = (int) Math.min(topLeft.getY(), topRight.getY());
    this.maxY = (int) Math.max(bottomLeft.getY(), bottomRight.getY());
  }

  public BoundingBox(BoundingBox box) {
    this.image = box.image;
    this.topLeft = box.topLeft;
    this.bottomLeft = box.bottomLeft;
    this.topRight = box.topRight;
    this.bottomRight = box.bottomRight;
    this.minY = box.minY;
    this.maxY = box.maxY;
  }

  public int getMinY() {
    return minY;
  }

  public int getMaxY() {
    return maxY;
  }

  /** the top of the left side */
  public ResultPoint getStart() {
    return topLeft;
  }

  /** the bottom of the left side */
  public ResultPoint getEnd() {
    return bottomLeft;
  }

  /** the top of the right side */
  public ResultPoint getReversedStart() {
    return topRight;
  }

  /** the bottom of the right side */
  public ResultPoint getReversedEnd() {
    return bottomRight;
  }
}
