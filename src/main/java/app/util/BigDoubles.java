package app.util;

import java.math.BigInteger;

/** Bit-level helpers for doubles: significand, normal and finite tests, next value down, big integers as doubles. */
public final class BigDoubles {

    static final long SIGNIFICAND_MASK = 0x000fffffffffffffL;
    static final long EXPONENT_MASK = 0x7ff0000000000000L;
    static final long SIGN_MASK = 0x8000000000000000L;
    static final int SIGNIFICAND_BITS = 52;
    static final int EXPONENT_BIAS = 1023;
    static final long IMPLICIT_BIT = SIGNIFICAND_MASK + 1;
    private static final long ONE_BITS = 0x3ff0000000000000L;

    private BigDoubles() {
    }

    public static double nextDown(double d) {
        return -Math.nextUp(-d);
    }

    public static boolean isFinite(double d) {
        return Math.getExponent(d) <= Double.MAX_EXPONENT;
    }

    public static boolean isNormal(double d) {
        return Math.getExponent(d) >= Double.MIN_EXPONENT;
    }

    /** The significand of a finite double, with the implicit leading bit when it is normal. */
    public static long toLongBits(double d) {
        Preconditions6.checkArgument(isFinite(d), "not a normal value");
        int exponent = Math.getExponent(d);
        long bits = Double.doubleToRawLongBits(d);
        bits &= SIGNIFICAND_MASK;
        return (exponent == Double.MIN_EXPONENT - 1) ? bits << 1 : bits | IMPLICIT_BIT;
    }

    /** The double with the significand of {@code x} and exponent 0, in [1, 2). */
    public static double significandOf(double x) {
        long significand = Double.doubleToRawLongBits(x) & SIGNIFICAND_MASK;
        return Double.longBitsToDouble(significand | ONE_BITS);
    }

    /** The value rounded to the nearest double, ties to even. */
    public static double toDouble(BigInteger x) {
        BigInteger absX = x.abs();
        int exponent = absX.bitLength() - 1;
        if (exponent < Long.SIZE - 1) {
            return x.longValue();
        } else if (exponent > Double.MAX_EXPONENT) {
            return x.signum() * Double.POSITIVE_INFINITY;
        }
        int shift = exponent - SIGNIFICAND_BITS - 1;
        long twiceSignifFloor = absX.shiftRight(shift).longValue();
        long signifFloor = twiceSignifFloor >> 1;
        signifFloor &= SIGNIFICAND_MASK;
        boolean increment = (twiceSignifFloor & 1) != 0
                && ((signifFloor & 1) != 0 || absX.getLowestSetBit() < shift);
        long signifRounded = increment ? signifFloor + 1 : signifFloor;
        long bits = (long) (exponent + EXPONENT_BIAS) << SIGNIFICAND_BITS;
        bits += signifRounded;
        bits |= x.signum() & SIGN_MASK;
        return Double.longBitsToDouble(bits);
    }

    /** A sum that rounding may have left slightly below zero, raised to zero (NaN stays). */
    public static double ensureNonNegative(double value) {
        Preconditions6.checkArgument(!Double.isNaN(value));
        return Math.max(value, 0.0);
    }

    public static double normalize(double value) {
        return ensureNonNegative(value);
    }
}
