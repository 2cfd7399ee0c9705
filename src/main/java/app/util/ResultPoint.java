/*
 * A 2D point made of two final floats, with value equality and a hash built from their bit
 * patterns.
 */
package app.util;

/** A point of interest in an image: a finder pattern's centre, a barcode's end. */
public class ResultPoint {

  public final float x;
  public final float y;

  public ResultPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public final float getX() {
    return x;
  }

  public final float getY() {
    return y;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof ResultPoint) {
      ResultPoint otherPoint = (ResultPoint) other;
      return x == otherPoint.x && y == otherPoint.y;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the raw float bits. For (1,2): 31 * 1065353216 + 1073741824 overflows int and wraps to
    // -260046848.
    return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
  }

  @Override
  public final String toString() {
    // For example, (1,2) prints as "(1.0,2.0)".
    return "(" + x + ',' + y + ')';
  }
}
