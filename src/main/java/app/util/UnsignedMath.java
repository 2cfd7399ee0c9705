/*
 * Wraps Long's unsigned operations so that longs with the top bit set count as values above
 * Long.MAX_VALUE. For example, -1L prints as 18446744073709551615 and compares greater than 0.
 */
package app.util;

/** Arithmetic on longs read as unsigned 64-bit values (Java's own unsigned operations do the work). */
public final class UnsignedMath {

    private UnsignedMath() {
    }

    public static long parseUnsignedLong(String string, int radix) {
        // The string is checked for null before Long parses it.
        Preconditions6.checkNotNull(string);
        return Long.parseUnsignedLong(string, radix);
    }

    public static long divide(long dividend, long divisor) {
        // A zero divisor makes Long.divideUnsigned throw ArithmeticException.
        return Long.divideUnsigned(dividend, divisor);
    }

    public static long remainder(long dividend, long divisor) {
        return Long.remainderUnsigned(dividend, divisor);
    }

    public static int compare(long a, long b) {
        return Long.compareUnsigned(a, b);
    }

    public static String toString(long x) {
        return Long.toUnsignedString(x);
    }

    public static String toString(long x, int radix) {
        // The radix must lie between Character.MIN_RADIX and MAX_RADIX, 2 to 36, before
        // conversion.
        Preconditions6.checkArgument(radix >= Character.MIN_RADIX && radix <= Character.MAX_RADIX);
        return Long.toUnsignedString(x, radix);
    }
}
