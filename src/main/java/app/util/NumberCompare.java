package app.util;

/**
 * Utilities for comparing numbers of different types.
 */
public final class NumberCompare {
    public static final double NEGATIVE_LONG_LIMIT = (double) Long.MIN_VALUE;
    public static final double POSITIVE_LONG_LIMIT = (double) Long.MAX_VALUE;

    public static final long MAX_SAFE_DOUBLE_INT = 1L << 53;
    public static final long MIN_SAFE_DOUBLE_INT = -(1L << 53);

    /**
     * Compares a double and a long. NaN and doubles below the long range compare
     * as less than any long; doubles at or above the top of the long range compare
     * as greater. */
    public static int compareDoubleToLong(double d, long l) {
        if (Double.isNaN(d)) return -1;
        if (d < NEGATIVE_LONG_LIMIT) return -1;
        if (d >= POSITIVE_LONG_LIMIT) return 1;

        long dl = (long) d;
        int compareLongs = compareLongs(dl, l);
        if (compareLongs != 0) {
            return compareLongs;
        }

        return compareDoubles(d, (double) l);
    }

    public static int compareDoubles(double x, double y) {
        if (x < y) {
            return -1;
        } else if (x > y) {
            return 1;
        } else if (x == y) {
            return 0;
        } else {
            return !Double.isNaN(y) ? -1 : (!Double.isNaN(x) ? 1 : 0);
        }
    }

    public static int compareLongs(long a, long b) {
        if (a < b) {
            return -1;
        } else if (a > b) {
            return 1;
        } else {
            return 0;
        }
    }
}
