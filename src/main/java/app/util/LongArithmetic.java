/*
 * Finds the exact floor of a long's base-2 or base-10 logarithm or square root, then uses an
 * exactness test and a squared comparison to pick the result for each RoundingMode. A static block
 * fills the factorial table. It also binary-searches, with exact BigInteger binomials, the largest
 * n for each k. binomial keeps its running product small by dividing out a gcd before each
 * multiply.
 */
package app.util;

import java.math.BigInteger;
import java.math.RoundingMode;

/** Logarithms, square roots, factorials and binomial coefficients of longs under a rounding mode. */
public final class LongArithmetic {
    /** n! for each n whose factorial fits in a long (0 to 20). */
    public static final long[] factorials = new long[21];

    /** For each k, the largest n for which the binomial coefficient (n, k) fits in a long. */
    public static final int[] binomialBounds = new int[34];

    static {
        factorials[0] = 1;
        for (int n = 1; n < factorials.length; n++) {
            // 20! is the last factorial under Long.MAX_VALUE, which sets the table at 21 entries.
            factorials[n] = factorials[n - 1] * n;
        }
        BigInteger max = BigInteger.valueOf(Long.MAX_VALUE);
        for (int k = 0; k < binomialBounds.length; k++) {
            // For k of 0, 1 and 2 every int n is allowed; even (n, 2) stays near 2^61, below
            // Long.MAX_VALUE.
            if (k < 3) {
                binomialBounds[k] = Integer.MAX_VALUE;
                continue;
            }
            int low = k;
            int high = Integer.MAX_VALUE;
            while (low < high) {
                // Takes the upper midpoint in long arithmetic, so low + high + 1 cannot overflow
                // an int and the search still moves when low becomes mid.
                int mid = (int) (((long) low + high + 1) >>> 1);
                if (bigBinomial(mid, k).compareTo(max) <= 0) {
                    low = mid;
                } else {
                    high = mid - 1;
                }
            }
            binomialBounds[k] = low;
        }
    }

    private LongArithmetic() {}

    /**
     * Multiplies, then divides: after step i the result equals (n - k + i choose i), an integer,
     * so each divide is exact. For example, n 5 and k 2 give 1 * 4 / 1 = 4, then 4 * 5 / 2 = 10.
     */
    private static BigInteger bigBinomial(int n, int k) {
        BigInteger result = BigInteger.ONE;
        for (int i = 1; i <= k; i++) {
            result = result.multiply(BigInteger.valueOf(n - k + i)).divide(BigInteger.valueOf(i));
        }
        return result;
    }

    private static void checkExact(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static int log2(long x, RoundingMode mode) {
        Checks.checkPositive("x", x);
        // The floor is the index of the top set bit; for x 10 that is 63 - 60 = 3. x is a power of
        // two exactly when clearing its lowest set bit leaves zero.
        int floor = 63 - Long.numberOfLeadingZeros(x);
        boolean exact = (x & (x - 1)) == 0;
        switch (mode) {
            case UNNECESSARY:
                checkExact(exact);
                return floor;
            case DOWN:
            case FLOOR:
                return floor;
            case UP:
            case CEILING:
                return exact ? floor : floor + 1;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // x rounds up when x^2 > 2^(2 * floor + 1); no power of two sits exactly half way
                BigInteger square = BigInteger.valueOf(x).pow(2);
                // For example, with floor 3, x 11 gives 121, which is not above 128, so the result
                // is 3; x 12 gives 144, which is above 128, so the result is 4.
                return square.compareTo(BigInteger.ONE.shiftLeft(2 * floor + 1)) > 0 ? floor + 1 : floor;
            default:
                throw new AssertionError();
        }
    }

    public static int log10(long x, RoundingMode mode) {
        Checks.checkPositive("x", x);
        int floor = 0;
        long power = 1;
        // Compares power against x / 10 instead of power * 10 against x, so the multiply cannot
        // overflow. For example, x 999 stops with power 100 and floor 2.
        while (power <= x / 10) {
            power *= 10;
            floor++;
        }
        boolean exact = x == power;
        switch (mode) {
            case UNNECESSARY:
                checkExact(exact);
                return floor;
            case DOWN:
            case FLOOR:
                return floor;
            case UP:
            case CEILING:
                return exact ? floor : floor + 1;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // x rounds up when x^2 > 10^(2 * floor + 1), which is never a square
                BigInteger square = BigInteger.valueOf(x).pow(2);
                // For example, with floor 2, x 316 gives 99856, not above 10^5, so the result is
                // 2; x 317 gives 100489, so the result is 3.
                return square.compareTo(BigInteger.TEN.pow(2 * floor + 1)) > 0 ? floor + 1 : floor;
            default:
                throw new AssertionError();
        }
    }

    public static long sqrt(long x, RoundingMode mode) {
        Checks.checkNonNegative("x", x);
        // For large x the double estimate can be off by one in either direction. The two loops
        // correct it with divisions, so no square is formed that could overflow.
        long floor = (long) Math.sqrt((double) x);
        // floor > 0 prevents a division by zero when x is 0 or 1.
        while (floor > 0 && floor > x / floor) {
            floor--;
        }
        while (floor + 1 <= x / (floor + 1)) {
            floor++;
        }
        boolean exact = floor * floor == x;
        switch (mode) {
            case UNNECESSARY:
                checkExact(exact);
                return floor;
            case DOWN:
            case FLOOR:
                return floor;
            case UP:
            case CEILING:
                return exact ? floor : floor + 1;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // halfway between floor^2 and (floor + 1)^2 is floor^2 + floor + 1/2, never an integer
                return floor * floor + floor < x ? floor + 1 : floor;
            default:
                throw new AssertionError();
        }
    }

    /** The binomial coefficient (n, k); the caller keeps n within {@link #binomialBounds}[k]. */
    public static long binomial(int n, int k) {
        // Uses the smaller of k and n - k, so (10, 8) is computed as (10, 2).
        if (k > (n >> 1)) {
            k = n - k;
        }
        long result = 1;
        for (int i = 1; i <= k; i++) {
            long factor = n - k + i;
            long divisor = i;
            // Dividing result and i by their gcd leaves a divisor that divides factor exactly. For
            // example, for (5, 2), step 1 gives 4; at step 2, gcd(4, 2) is 2, giving result 2 and
            // divisor 1, then 2 * 5 = 10.
            long common = gcd(result, divisor);
            result /= common;
            divisor /= common;
            result *= factor / divisor;
        }
        return result;
    }

    private static long gcd(long a, long b) {
        while (b != 0) {
            long t = a % b;
            a = b;
            b = t;
        }
        return a;
    }
}
