package app.util;

/** Checks on double values. */
public final class DoubleChecks {
    private DoubleChecks() {}

    /** Whether {@code value} is neither infinite nor NaN. */
    public static boolean isFinite(double value) {
        return Math.getExponent(value) <= Double.MAX_EXPONENT;
    }
}
