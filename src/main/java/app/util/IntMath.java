/*
 * Static int helpers. isPowerOfTwo feeds the exact log2 mode. log2 works from leading-zero counts,
 * and divide corrects Java's truncating division with a sign-aware step of one. checkedMultiply
 * and saturatedAdd widen to long to detect overflow, then throw or clamp. nextCapacity hands
 * growth sizing to the collection builder. None of them keeps state.
 */
package app.util;

import java.math.RoundingMode;

/** Integer arithmetic with explicit rounding and overflow checks. */
public final class IntMath {

    static final int MAX_POWER_OF_SQRT2_UNSIGNED = 0xB504F333;

    private IntMath() {
    }

    public static boolean isPowerOfTwo(int x) {
        // Positive values with one bit set pass: 8 & 7 is 0, while 6 & 5 is 4. Zero and negatives
        // fail the first test.
        return x > 0 & (x & (x - 1)) == 0;
    }

    /** The base-2 logarithm of a positive value, rounded by the mode. */
    public static int log2(int x, RoundingMode mode) {
        Checks.checkPositive("x", x);
        switch (mode) {
            case UNNECESSARY:
                Checks.checkRoundingUnnecessary(isPowerOfTwo(x));
                // In this mode the check is handed whether x is an exact power of two, then the
                // floor is returned.
                return Integer.SIZE - 1 - Integer.numberOfLeadingZeros(x);
            case DOWN:
            case FLOOR:
                return Integer.SIZE - 1 - Integer.numberOfLeadingZeros(x);
            case UP:
            case CEILING:
                // Ceiling is the bit length of x - 1: for x=5, 32 - numberOfLeadingZeros(4) = 32 -
                // 29 = 3. For x=1 it is 32 - 32 = 0.
                return Integer.SIZE - Integer.numberOfLeadingZeros(x - 1);
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int leadingZeros = Integer.numberOfLeadingZeros(x);
                // The constant is shifted down to x's bit length to give the rounding threshold.
                // For x=6, leadingZeros is 29, the threshold is 5 and logFloor is 2; 5 is below 6,
                // so the result is 3. For x=5 it stays 2.
                int cmp = MAX_POWER_OF_SQRT2_UNSIGNED >>> leadingZeros;
                int logFloor = (Integer.SIZE - 1) - leadingZeros;
                return logFloor + (Integer.compareUnsigned(cmp, x) < 0 ? 1 : 0);
            default:
                throw new AssertionError();
        }
    }

    /** {@code p / q}, rounded by the mode. */
    public static int divide(int p, int q, RoundingMode mode) {
        Preconditions6.checkNotNull(mode);
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java division truncates toward zero, so div is already the DOWN result and rem carries
        // the sign of p.
        int div = p / q;
        int rem = p - q * div;
        if (rem == 0) {
            return div;
        }
        // signum is -1 when p and q have opposite signs and 1 otherwise; it is the direction to
        // step away from zero.
        int signum = 1 | ((p ^ q) >> (Integer.SIZE - 1));
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                // Here rem is non-zero, so the check is always handed false.
                Checks.checkRoundingUnnecessary(rem == 0);
                increment = false;
                break;
            case DOWN:
                increment = false;
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case FLOOR:
                // Example: -7 / 2 truncates to -3 with rem -1; signum is -1, so FLOOR steps to -4
                // while CEILING keeps -3.
                increment = signum < 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                int absRem = Math.abs(rem);
                // This equals 2|rem| - |q| but avoids doubling rem: for 7 / 2, rem 1 gives 1 - (2
                // - 1) = 0, a tie.
                int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                if (cmpRemToHalfDivisor == 0) {
                    // On a tie, HALF_UP always rounds away from zero and HALF_EVEN does so only
                    // when div is odd. For 7 / 2, div 3 is odd, so both give 4, while HALF_DOWN
                    // keeps 3.
                    increment = (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN & (div & 1) != 0));
                } else {
                    increment = cmpRemToHalfDivisor > 0;
                }
                break;
            default:
                throw new AssertionError();
        }
        return increment ? div + signum : div;
    }

    /** {@code a * b}; throws if the product overflows an int. */
    public static int checkedMultiply(int a, int b) {
        long result = (long) a * b;
        // The exact long product differs from its int cast only on overflow: 65536 * 65536 is
        // 4294967296, which casts to 0 and throws.
        if (result != (int) result) {
            throw new ArithmeticException("overflow: checkedMultiply(" + a + ", " + b + ")");
        }
        return (int) result;
    }

    /** {@code a + b}, or the int bound it overflows past. */
    public static int saturatedAdd(int a, int b) {
        long sum = (long) a + b;
        // The long sum cannot overflow, so it is clamped: Integer.MAX_VALUE + 1 yields
        // Integer.MAX_VALUE.
        return sum > Integer.MAX_VALUE ? Integer.MAX_VALUE : sum < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) sum;
    }

    /** A capacity of at least {@code minCapacity}, grown from the old one by half again. */
    public static int nextCapacity(int oldCapacity, int minCapacity) {
        return ImmutableCollectionBuilder.expandedCapacity(oldCapacity, minCapacity);
    }
}
