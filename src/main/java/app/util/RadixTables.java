/*
 * Per-radix limits, indexed by radix from 2 to 36 (entries 0 and 1 stay zero), used to test
 * whether an unsigned 64-bit value can take another digit without overflowing.
 */
package app.util;

import java.math.BigInteger;

public final class RadixTables {
    public static final long[] maxValues = new long[37];
    public static final int[] maxValueLows = new int[37];
    public static final int[] maxDigitCounts = new int[37];

    static {
        BigInteger bigInfinity =
                new BigInteger(JarVerifier.decodeWithDoubleKey("", (short) (RandomBits.getSeed() ^ 0x42c8)), 16);
        for (int radix = 2; radix <= 36; radix++) {
            long a = radix;
            // Unsigned quotient and remainder of 2^64-1 divided by the radix; for radix 10 these
            // are 1844674407370955161 and 5.
            maxValues[radix] = Long.divideUnsigned(-1L, a);
            maxValueLows[radix] = (int) Long.remainderUnsigned(-1L, a);
            // One less than the number of digits in bigInfinity written in this radix.
            maxDigitCounts[radix] = bigInfinity.toString(radix).length() - 1;
        }
    }

    /**
     * True when high is past the limit for the radix, or equal to it with low above the remainder;
     * for radix 10, high 1844674407370955161 gives false for low 5 and true for low 6.
     */
    public static boolean exceedsRadixLimit(long high, int low, int radix) {
        boolean a = true;
        // Negative values always count as exceeding the limit.
        if (high >= 0) {
            long max = maxValues[radix];
            if (high < max) {
                return false;
            }
            if (high > max) {
                return true;
            }
            if (low <= maxValueLows[radix]) {
                a = false;
            }
        }

        return a;
    }
}
