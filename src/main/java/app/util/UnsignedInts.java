/*
 * Static helpers that treat int values as unsigned 32-bit numbers, using two techniques. flip XORs
 * the sign bit so that signed comparisons and sorts produce unsigned order. toLong masks with
 * INT_MASK so that division, remainder and formatting run on a non-negative long. Parsing goes
 * through Long.parseLong and rejects results that do not fit in 32 unsigned bits.
 */
package app.util;

import java.util.Arrays;
import java.util.Comparator;

public final class UnsignedInts {
    /**
     * Equal to 2^32 - 1; a mask that keeps only the low 32 bits.
     */
    public static final long INT_MASK = 4294967295L;

    public static int compareInts(int value, int other) {
        return ByteAssembler.compare(flip(value), flip(other));
    }

    public static int checkedCastToInt(long value) {
        // This holds only for 0 through 4294967295. The shift is arithmetic, so any negative long
        // gives -1 here and fails.
        boolean inRange = (value >> 32) == 0;
        short k = (short) (SeedProvider.seedValue() ^ 0xffff9ee5);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            codes[i] = category.decodeValue(category.encodeValue(c) - (k + i));
            i++;
        }
        // The cast runs only after the check passes. For example, 4294967295 becomes -1, which is
        // its unsigned int representation.
        Preconditions6.checkArgument(inRange, new String(codes, 0, i), value);
        return (int) value;
    }

    public static int min(int... array) {
        // An empty array is rejected, because there is no first element to start from.
        Preconditions6.checkArgument(array.length > 0);
        // Comparisons run on flipped values. -1 (unsigned max) flips to 0x7fffffff, the largest
        // signed value, so it is never chosen as the minimum unless it is the only candidate.
        int accumulator = flip(array[0]);
        for (int i = 1; i < array.length; i++) {
            int value = flip(array[i]);
            if (value < accumulator) {
                accumulator = value;
            }
        }
        return flip(accumulator);
    }

    public static int max(int... array) {
        Preconditions6.checkArgument(array.length > 0);
        int accumulator = flip(array[0]);
        for (int i = 1; i < array.length; i++) {
            int value = flip(array[i]);
            if (value > accumulator) {
                accumulator = value;
            }
        }
        return flip(accumulator);
    }

    public static String join(String delimiter, int... array) {
        Preconditions6.checkNotNull(delimiter);
        if (array.length == 0) {
            return "";
        }
        // The initial capacity assumes about five characters per element; the builder grows if
        // more are needed.
        StringBuilder sb = new StringBuilder(array.length * 5);
        sb.append(toDecimalString(array[0]));
        for (int i = 1; i < array.length; i++) {
            sb.append(delimiter).append(toDecimalString(array[i]));
        }
        return sb.toString();
    }

    public static Comparator<int[]> comparator() {
        return UnsignedIntArrayComparator.INSTANCE;
    }

    public static void sort(int[] array) {
        Preconditions6.checkNotNull(array);
        sort(array, 0, array.length);
    }

    public static void sort(int[] array, int from, int toIndex) {
        Preconditions6.checkNotNull(array);
        Preconditions6.checkPositionIndexes(from, toIndex, array.length);
        // Flip, sort as signed, then flip back. The array ends in unsigned ascending order with
        // its original bit patterns restored.
        for (int i = from; i < toIndex; i++) {
            array[i] = flip(array[i]);
        }
        Arrays.sort(array, from, toIndex);
        for (int i2 = from; i2 < toIndex; i2++) {
            array[i2] = flip(array[i2]);
        }
    }

    public static void sortDescending(int[] array) {
        Preconditions6.checkNotNull(array);
        sortDescending(array, 0, array.length);
    }

    public static void sortDescending(int[] array, int from, int toIndex) {
        Preconditions6.checkNotNull(array);
        Preconditions6.checkPositionIndexes(from, toIndex, array.length);
        for (int i = from; i < toIndex; i++) {
            // XOR with 0x7fffffff equals inverting the flipped value, so an ascending signed sort
            // gives unsigned descending order. For example, 0 becomes 0x7fffffff and sorts last,
            // while -1 becomes 0x80000000 and sorts first.
            array[i] = array[i] ^ 0x7fffffff;
        }
        Arrays.sort(array, from, toIndex);
        for (int i2 = from; i2 < toIndex; i2++) {
            array[i2] = array[i2] ^ 0x7fffffff;
        }
    }

    public static int divide(int numerator, int denominator) {
        // Both operands are widened as unsigned values: divide(-1, 2) computes 4294967295 / 2 =
        // 2147483647. A zero denominator throws ArithmeticException from the long division.
        return (int) (toLong(numerator) / toLong(denominator));
    }

    public static int remainder(int dividend, int divisor) {
        // Like divide: remainder(-1, 10) computes 4294967295 % 10 = 5.
        return (int) (toLong(dividend) % toLong(divisor));
    }

    public static int decode(String stringValue) {
        StringCodecSessionImpl vList = StringCodecSessionImpl.parse(stringValue);
        try {
            // StringCodecSessionImpl splits the text into digits and a radix. A parse failure is
            // rethrown with the input appended to the message and the original exception as its
            // cause.
            return parseRadix(vList.digits, vList.radix);
        } catch (NumberFormatException e) {
            String dMsg = KeyedStringDecoder.decodeStringKeyed("", (short) (MessageKeyProvider.getKey() ^ 0xffffed0b), (short) (MessageKeyProvider.getKey() ^ 0xffffbcff));
            String valueText = String.valueOf(stringValue);
            NumberFormatException sfe = new NumberFormatException(valueText.length() != 0 ? dMsg.concat(valueText) : new String(dMsg));
            sfe.initCause(e);
            throw sfe;
        }
    }

    public static int parse(String string) {
        return parseRadix(string, 10);
    }

    public static int parseRadix(String string, int radix) {
        Preconditions6.checkNotNull(string);
        // Long.parseLong accepts a sign, so the mask check must also reject negatives. "-1" gives
        // -1, which masks to 4294967295 and so differs, and "4294967296" has bit 32 set; both
        // throw.
        long result = Long.parseLong(string, radix);
        if ((INT_MASK & result) != result) {
            int capacity = String.valueOf(string).length() + 69;
            StringBuilder builder = new StringBuilder(capacity);
            short f = (short) (KeyProviderE.getKey() ^ 0x59f6);
            short f2 = (short) (KeyProviderE.getKey() ^ 7556);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                codes[i] = category.decodeValue(f + i + category.encodeValue(c) - f2);
                i++;
            }
            // The message combines fixed text, the rejected input, more text, the radix and
            // closing text.
            String message = builder.append(new String(codes, 0, i)).append(string)
                    .append(PairStringDecoder.decode("", (short) (RadixKeyProvider.getKey() ^ 0xffffa2d8),
                    (short) (RadixKeyProvider.getKey() ^ 0xffffe1bf))).append(radix)
                    .append(LegacyUtils.decodeStringPair("",
                    (short) (MessageKeyProvider.getKey() ^ 0xffff9e25), (short) (MessageKeyProvider.getKey() ^ 0xffff852f))).toString();
            throw new NumberFormatException(message);
        }
        return (int) result;
    }

    public static String toDecimalString(int value) {
        return toStringRadix(value, 10);
    }

    public static String toStringRadix(int value, int radix) {
        // Masking makes negative ints print as unsigned values, so -1 prints as "4294967295" in
        // radix 10.
        return Long.toString(((long) value) & INT_MASK, radix);
    }

    public static int saturatedCast(long value) {
        // Values <= 0 saturate to 0, and values >= 2^32 saturate to -1 (all bits set, the unsigned
        // maximum). Values in between keep their low 32 bits: 3000000000 becomes -1294967296.
        if (value <= 0) {
            return 0;
        }
        if (value >= 4294967296L) {
            return -1;
        }
        return (int) value;
    }

    public static long toLong(int value) {
        // Sign extension would turn -1 into -1L; the mask makes it 4294967295L.
        return ((long) value) & INT_MASK;
    }

    // Flips the sign bit so that signed ordering matches unsigned ordering.
    public static int flip(int value) {
        return value ^ 0x80000000;
    }
}
