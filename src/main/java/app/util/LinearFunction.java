/*
 * Represents the linear map scale·x + offset and caches its inverse. Each computed inverse is
 * built with this object as its own inverse, so inverting twice returns the original object
 * without recomputing.
 */
package app.util;

import com.google.errorprone.annotations.concurrent.LazyInit;

public final class LinearFunction extends LinearFit {
  public final double scale;
  public final double offset;

  /**
   * The cache is not synchronized. Two threads may each compute an inverse, and one of the results
   * overwrites the other.
   */
  @LazyInit public LinearFit inverseCache;

  /** Maps {@code x} to {@code scale * x + offset}. */
  public LinearFunction(double scale, double offset) {
    this.scale = scale;
    this.offset = offset;
    inverseCache = null; // To be computed
  }

  /**
   * Used by computeInverse so that the inverse already knows its own inverse.
   */
  public LinearFunction(double scale, double offset, LinearFit inverseCache) {
    this.scale = scale;
    this.offset = offset;
    this.inverseCache = inverseCache;
  }

  @Override
  public boolean isIdentity() {
    return false;
  }

  @Override
  public boolean isZero() {
    return (scale == 0);
  }

  @Override
  public double getScale() {
    return scale;
  }

  @Override
  public double apply(double value) {
    // Example: with scale 2 and offset 3, apply(7) gives 17.
    return value * scale + offset;
  }

  @Override
  public LinearFit inverse() {
    LinearFit inverse = inverseCache;
    if (inverse == null) {
      inverseCache = inverse = computeInverse();
    }
    return inverse;
  }

  @Override
  public String toString() {
    // The format string is built from seeded code points and is then given scale and offset as its
    // arguments.
    short shift = (short) (SeedGenerator.getSeed() ^ 0xffff9add);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      GlyphTable table = GlyphTable.of(codePoint);
      codePoints[count] = table.codePointAt(shift + shift + shift + count + table.indexOf(codePoint));
      count++;
    }

    return String.format(new String(codePoints, 0, count), scale, offset);
  }

  /** Provides an implementation of this linear fit's inverse. */
  private LinearFit computeInverse() {
    // Example: scale 2 and offset 3 give an inverse with scale 0.5 and offset -1.5, which maps 17
    // back to 7. When scale is zero, a ConstantDerivative holding the offset is returned instead.
    if (scale != 0) {
      final LinearFunction inverse = new LinearFunction(1 / scale, -offset / scale, this);
      return inverse;
    }
    return new ConstantDerivative(offset,this);
  }

}
