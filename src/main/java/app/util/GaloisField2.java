package app.util;

/**
 * <p>This class contains utility methods for performing mathematical operations over
 * the prime field GF(929), using the given generator for the exponent and log tables.</p>
 *
 * <p>Throughout this package, elements of GF(929) are represented as an {@code int}
 * for convenience and speed (but at the cost of memory).
 * </p>
 *
 */
public final class GaloisField2 {

    public static final GaloisField2 GF_929_INSTANCE = new GaloisField2(929, 3);
    public static final GaloisField2 DEFAULT = GF_929_INSTANCE;

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zeroPoly;
    public final GaloisPoly onePoly;
    public final int size;

    public GaloisField2(int size, int generator) {
        this.size = size;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x = (x * generator) % size;
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zeroPoly = new GaloisPoly(this, new int[]{0});
        onePoly = new GaloisPoly(this, new int[]{1});
    }

    public GaloisPoly getZero() {
        return zeroPoly;
    }

    public GaloisPoly getOne() {
        return onePoly;
    }

    /**
     * @return the monomial representing coefficient * x^degree
     */
    public GaloisPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zeroPoly;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPoly(this, coefficients);
    }

    /**
     * @return the sum of two elements
     */
    public int add(int a, int b) {
        return (a + b) % size;
    }

    /**
     * @return the difference of two elements
     */
    public int subtract(int a, int b) {
        return (a + size - b) % size;
    }

    /**
     * @return the generator to the power of a
     */
    public int exp(int a) {
        return expTable[a];
    }

    /**
     * @return the discrete log of a with respect to the generator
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
     * @return product of two elements
     */
    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int getSize() {
        return size;
    }

}
