/*
 * Holds a final flag; when it is set, flip swaps the first and third entries of a point array in
 * place, and leaves null or shorter arrays untouched.
 */
package app.util;

public final class FlipState {
  public final boolean flipped;

  public FlipState(boolean flipped) {
    this.flipped = flipped;
  }

  public boolean isFlipped() {
    return flipped;
  }

  public void flip(ResultPoint[] points) {
    // Flip the points
    if (flipped && points != null && points.length >= 3) {
      ResultPoint temp = points[0];
      points[0] = points[2];
      points[2] = temp;
    }
  }
}
