/*
 * Arithmetic on polynomials over GaloisField2. The constructor trims leading zero coefficients, so
 * the first entry is nonzero except in the zero polynomial {0], and isZero, getDegree and add rely
 * on that form. Every operation builds its result through that constructor, and all coefficient
 * arithmetic goes through the field's add, multiply and subtract.
 */
package app.util;

/**
 * A polynomial whose coefficients are elements of a prime field GaloisField2, most significant first
 * (coefficients[0] is the coefficient of the highest power). Instances are immutable.
 */
public final class GaloisPoly {

  public final GaloisField2 field;
  public final int[] coefficients;

  public GaloisPoly(GaloisField2 field, int[] coefficients) {
    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    }
    this.field = field;
    int length = coefficients.length;
    // For example, {0, 0, 3, 1} becomes {3, 1} with degree 1, and {0, 0} becomes {0}.
    if (length > 1 && coefficients[0] == 0) {
      int firstNonZero = 1;
      while (firstNonZero < length && coefficients[firstNonZero] == 0) {
        firstNonZero++;
      }
      if (firstNonZero == length) {
        this.coefficients = new int[] {0};
      } else {
        this.coefficients = new int[length - firstNonZero];
        System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
      }
    } else {
      this.coefficients = coefficients;
    }
  }

  public int getDegree() {
    return coefficients.length - 1;
  }

  public boolean isZero() {
    return coefficients[0] == 0;
  }

  /** @return the coefficient of x^degree */
  public int getCoefficient(int degree) {
    // Indexes from the end: in {3, 1}, degree 0 reads 1 and degree 1 reads 3. A degree above
    // getDegree() is out of bounds.
    return coefficients[coefficients.length - 1 - degree];
  }

  /** @return the value at a (Horner's rule) */
  public int evaluate(int a) {
    // At zero every higher term vanishes, so the constant term is returned directly.
    if (a == 0) {
      return getCoefficient(0);
    }
    int result = 0;
    for (int coefficient : coefficients) {
      // Horner's rule: for {2, 3} the first step gives 2, and the second gives 2·a + 3.
      result = field.add(field.multiply(a, result), coefficient);
    }
    return result;
  }

  public GaloisPoly add(GaloisPoly other) {
    if (isZero()) {
      return other;
    }
    if (other.isZero()) {
      return this;
    }
    int[] smaller = coefficients;
    int[] larger = other.coefficients;
    if (smaller.length > larger.length) {
      int[] temp = smaller;
      smaller = larger;
      larger = temp;
    }
    int[] sum = new int[larger.length];
    // The longer polynomial's extra high-order terms are copied and the rest are added pairwise.
    // With lengths 4 and 2, lengthDiff is 2, so sum[2] = larger[2] + smaller[0].
    int lengthDiff = larger.length - smaller.length;
    System.arraycopy(larger, 0, sum, 0, lengthDiff);
    for (int i = lengthDiff; i < larger.length; i++) {
      sum[i] = field.add(smaller[i - lengthDiff], larger[i]);
    }
    // Leading terms may cancel to zero, and the constructor trims them.
    return new GaloisPoly(field, sum);
  }

  public GaloisPoly subtract(GaloisPoly other) {
    if (other.isZero()) {
      return this;
    }
    return add(other.normalize());
  }

  public GaloisPoly multiply(GaloisPoly other) {
    if (isZero() || other.isZero()) {
      return field.getZero();
    }
    // Each pair of terms adds into product[i + j]. Degrees m and n give an array of length m + n +
    // 1.
    int[] product = new int[coefficients.length + other.coefficients.length - 1];
    for (int i = 0; i < coefficients.length; i++) {
      for (int j = 0; j < other.coefficients.length; j++) {
        product[i + j] = field.add(product[i + j], field.multiply(coefficients[i], other.coefficients[j]));
      }
    }
    return new GaloisPoly(field, product);
  }

  /** @return this polynomial negated (each coefficient's additive inverse) */
  public GaloisPoly normalize() {
    int[] negated = new int[coefficients.length];
    for (int i = 0; i < coefficients.length; i++) {
      negated[i] = field.subtract(0, coefficients[i]);
    }
    return new GaloisPoly(field, negated);
  }

  /** @return this polynomial times a scalar */
  public GaloisPoly scale(int scalar) {
    if (scalar == 0) {
      return field.getZero();
    }
    if (scalar == 1) {
      return this;
    }
    int[] product = new int[coefficients.length];
    for (int i = 0; i < coefficients.length; i++) {
      product[i] = field.multiply(coefficients[i], scalar);
    }
    return new GaloisPoly(field, product);
  }

  /** @return this polynomial times coefficient * x^degree */
  public GaloisPoly multiplyByMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return field.getZero();
    }
    // The extra trailing zeros shift every term up by degree powers: {3, 1} times 2x^2 becomes
    // {3·2, 1·2, 0, 0}, with the products taken in the field.
    int[] product = new int[coefficients.length + degree];
    for (int i = 0; i < coefficients.length; i++) {
      product[i] = field.multiply(coefficients[i], coefficient);
    }
    return new GaloisPoly(field, product);
  }
}
