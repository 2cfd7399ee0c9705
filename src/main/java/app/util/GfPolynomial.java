package app.util;

/** A polynomial over a binary GaloisField, most significant coefficient first. */
public final class GfPolynomial {

  public final GaloisField field;
  public final int[] coefficients;

  public GfPolynomial(GaloisField field, int[] coefficients) {
    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    }
    this.field = field;
    this.coefficients = coefficients;
  }
}
