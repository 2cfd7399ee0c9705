/*
 * Static helpers that read each byte as an unsigned value from 0 to 255: range-checked and
 * clamping casts from long, comparison, min and max, text output and parsing, joining, comparators
 * and in-place sorting. toInt masks with 255 so that (byte) -1 reads as 255, and the comparing,
 * printing and joining methods all go through it.
 */
package app.util;

import java.util.Arrays;
import java.util.Comparator;

public final class ByteArrays {
    public static final byte ALL_ONES = -1;
    public static final int UNSIGNED_MASK = 255;
    public static final byte SIGN_BIT = Byte.MIN_VALUE;

    /**
     * Shifting right by 8 leaves 0 only for 0 to 255, and any negative shifts to -1, so both 256
     * and -1 fail. An accepted 200 returns (byte) -56, which toInt reads back as 200.
     */
    public static byte checkedCast(long value) {
        Preconditions6.checkArgument(value >> 8 == 0, AppUtils.decodeString("", (short) (SeededRandom.nextInt() ^ (-22867))), value);
        return (byte) value;
    }

    /**
     * Clamps instead of failing: anything above 255 gives (byte) -1, the unsigned 255, and any
     * negative gives 0, so 300 yields 255 and -5 yields 0.
     */
    public static byte saturatedCast(long value) {
        if (value > toInt((byte) -1)) {
            return (byte) -1;
        }
        if (value < 0) {
            return (byte) 0;
        }
        return (byte) value;
    }

    /**
     * Both operands lie in 0 to 255, so the difference cannot overflow. compare((byte) -1, (byte)
     * 1) is 255 - 1 = 254, which orders 255 after 1.
     */
    public static int compare(byte a, byte b) {
        return toInt(a) - toInt(b);
    }

    /**
     * Compares unsigned values, so min((byte) 1, (byte) -1) is 1. The length check comes before
     * array[0] is read.
     */
    public static byte min(byte... array) {
        Preconditions6.checkArgument(array.length > 0);
        int min = toInt(array[0]);
        for (int i = 1; i < array.length; i++) {
            int next = toInt(array[i]);
            if (next < min) {
                min = next;
            }
        }
        return (byte) min;
    }

    public static byte max(byte... array) {
        Preconditions6.checkArgument(array.length > 0);
        int max = toInt(array[0]);
        for (int i = 1; i < array.length; i++) {
            int next = toInt(array[i]);
            if (next > max) {
                max = next;
            }
        }
        return (byte) max;
    }

    public static String toString2(byte value) {
        return toStringWithRadix(value, 10);
    }

    /**
     * Prints the unsigned value, so (byte) -1 in radix 16 gives "ff". The radix must lie in 2 to
     * 36, and the loop only builds the message text for that check.
     */
    public static String toStringWithRadix(byte value, int radix) {
        String raw = "";
        boolean z = radix >= 2 && radix <= 36;
        short key = (short) (KeyProviderE.getKey() ^ 22162);
        short key2 = (short) (KeyProviderE.getKey() ^ 4258);
        int[] scratch = new int[raw.length()];
        CharCursor cursor = new CharCursor(raw);
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(cp);
            scratch[index] = category.decodeValue(key + index + category.encodeValue(cp) + key2);
            index++;
        }
        Preconditions6.checkArgument(z, new String(scratch, 0, index), radix);
        return Integer.toString(toInt(value), radix);
    }

    public static byte parseByte(String raw) {
        return parseByteWithRadix(raw, 10);
    }

    /**
     * Keeps only parsed results in 0 to 255, using the same shift test as checkedCast. "255" gives
     * (byte) -1, while "256" or "-1" throw NumberFormatException with the number appended.
     */
    public static byte parseByteWithRadix(String s, int radix) {
        int parsed = Integer.parseInt(Preconditions6.checkNotNull(s), radix);
        if (parsed >> 8 == 0) {
            return (byte) parsed;
        }
        String base = LegacyUtils.decodeStringOffset("", (short) (ConfigSeedSource.getSeed() ^ (-22438)));
        throw new NumberFormatException(new StringBuilder(base.length() + 10).append(base).append(parsed).toString());
    }

    /**
     * With separator ",", the bytes 1 and -1 give "1,255".
     */
    public static String join(String raw, byte... array) {
        Preconditions6.checkNotNull(raw);
        if (array.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder((raw.length() + 3) * array.length);
        builder.append(toInt(array[0]));
        for (int i = 1; i < array.length; i++) {
            builder.append(raw).append(toString2(array[i]));
        }
        return builder.toString();
    }

    public static Comparator<byte[]> lexicographicalComparator() {
        return ComparatorLoader.BYTES_COMPARATOR;
    }

    public static Comparator<byte[]> unsignedLexicographicalComparator() {
        UnsignedComparator comparator = UnsignedComparator.INSTANCE;
        return comparator;
    }

    public static void sortUnsigned(byte[] raw) {
        Preconditions6.checkNotNull(raw);
        sortUnsignedRange(raw, 0, raw.length);
    }

    /**
     * Flipping the sign bit maps unsigned order onto signed order: 128 becomes 0 and 127 becomes
     * -1. A signed Arrays.sort therefore sorts by unsigned value, and the second pass flips the
     * bits back.
     */
    public static void sortUnsignedRange(byte[] raw, int fromIndex, int toIndex) {
        Preconditions6.checkNotNull(raw);
        Preconditions6.checkPositionIndexes(fromIndex, toIndex, raw.length);
        for (int i = fromIndex; i < toIndex; i++) {
            raw[i] = flipSignBit(raw[i]);
        }
        Arrays.sort(raw, fromIndex, toIndex);
        for (int i2 = fromIndex; i2 < toIndex; i2++) {
            raw[i2] = flipSignBit(raw[i2]);
        }
    }

    public static void sortUnsignedDescending(byte[] raw) {
        Preconditions6.checkNotNull(raw);
        sortUnsignedDescendingRange(raw, 0, raw.length);
    }

    /**
     * XOR with 127 keeps the sign bit and inverts the other seven bits, which turns signed
     * ascending order into unsigned descending order. 255 becomes -128 and sorts first, and 0
     * becomes 127 and sorts last.
     */
    public static void sortUnsignedDescendingRange(byte[] raw, int fromIndex, int toIndex) {
        Preconditions6.checkNotNull(raw);
        Preconditions6.checkPositionIndexes(fromIndex, toIndex, raw.length);
        for (int i = fromIndex; i < toIndex; i++) {
            raw[i] = (byte) (raw[i] ^ 127);
        }
        Arrays.sort(raw, fromIndex, toIndex);
        for (int i2 = fromIndex; i2 < toIndex; i2++) {
            raw[i2] = (byte) (raw[i2] ^ Byte.MAX_VALUE);
        }
    }

    public static int toInt(byte value) {
        return value & 255;
    }

    public static byte flipSignBit(byte value) {
        return (byte) (value ^ 0x80);
    }
}
