package app.util;

/**
 * This class represents a unique <a href="http://en.wikipedia.org/wiki/Finite_field">finite
 * field</a> defined by a numeric modulus (a <a href="http://mathworld.wolfram.com/PrimitivePolynomial.html">primitive
 * polynomial</a>).
 */
public final class GaloisField {

  public static final GaloisField QR_CODE_FIELD = new GaloisField(0x1069, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
  public static final GaloisField ALT_FIELD = new GaloisField(0x0409, 1024, 1); // x^10 + x^3 + 1
  public static final GaloisField SMALL_FIELD = new GaloisField(0x43, 64, 1); // x^6 + x + 1
  public static final GaloisField TINY_FIELD = new GaloisField(0x13, 16, 1); // x^4 + x + 1

  /** x^8 + x^4 + x^3 + x^2 + 1 */
  public static final GaloisField AZTEC_FIELD = new GaloisField(0x011D, 256, 0);

  /** x^8 + x^5 + x^3 + x^2 + 1 */
  public static final GaloisField DEFAULT_FIELD = new GaloisField(0x012D, 256, 1);

  public static final GaloisField DATA_MATRIX_FIELD = DEFAULT_FIELD;

  public static final GaloisField SECONDARY_FIELD = SMALL_FIELD;

  public final int[] expTable;
  public final int[] logTable;
  public final GfPolynomial zero;
  public final GfPolynomial one;
  public final int size;
  public final int primitive;
  public final int generatorBase;

  public GaloisField(int primitive, int size, int b) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    expTable = new int[size];
    logTable = new int[size];
    int x = 1;
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
      if (x >= size) {
        x ^= primitive;
        x &= size - 1;
      }
    }
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }
    // logTable[0] == 0 but this should never be used
    zero = new GfPolynomial(this, new int[]{0});
    one = new GfPolynomial(this, new int[]{1});
  }

  public GfPolynomial getZero() {
    return zero;
  }

  public GfPolynomial getOne() {
    return one;
  }

  /**
   * @return the monomial representing coefficient * x^degree
   */
  public GfPolynomial buildMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return zero;
    }
    int[] coefficients = new int[degree + 1];
    coefficients[0] = coefficient;
    return new GfPolynomial(this, coefficients);
  }

  /**
   * @return sum (which is also the difference) of a and b in GF(size)
   */
  public static int addOrSubtract(int a, int b) {
    return a ^ b;
  }

  /**
   * @return 2 to the power of a in GF(size)
   */
  public int exp(int a) {
    return expTable[a];
  }

  /**
   * @return base 2 log of a in GF(size)
   */
  public int log(int a) {
    if (a == 0) {
      throw new IllegalArgumentException();
    }
    return logTable[a];
  }

  /**
   * @return multiplicative inverse of a
   */
  public int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    return expTable[size - logTable[a] - 1];
  }

  /**
   * @return product of a and b in GF(size)
   */
  public int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    int[] expTable = this.expTable;
    int[] logTable = this.logTable;
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  public int getSize() {
    return size;
  }

  public int getGeneratorBase() {
    return generatorBase;
  }

  @Override
  public String toString() {
    return new StringBuilder(LegacyUtils.decodeStringShift("", (short) (DeviceSeedSource.getSeed() ^ 0x358C))).append(Integer.toHexString(primitive))
        .append(',').append(size).append(')').toString();
  }
}
