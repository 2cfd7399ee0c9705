package app.util;

import java.util.Arrays;
import java.util.Comparator;

public final class ByteUtil {
    /** The largest power of two that fits in a {@code byte}. */
    public static final byte MAX_POWER_OF_TWO = 64;

    /**
     * Returns the {@code byte} value that is equal to {@code value}, after checking that it fits.
     *
     * @param value any value in the range of the {@code byte} type
     * @return the {@code byte} value that equals {@code value}
     */
    public static byte checkedToByte(long value) {
        byte result = (byte) value;
        boolean fits = result == value;
        short key = (short) (DeviceSeedSource.getDeviceSeed() ^ 0x155);
        short step = (short) (DeviceSeedSource.getDeviceSeed() ^ 0x2cb4);
        int[] codes = new int["".length()];
        CharStream stream = new CharStream("");
        int i = 0;
        while (stream.hasNext()) {
            int c = stream.next();
            CharCodec codec = CharCodec.of(c);
            codes[i] = codec.fromIndex((i * step ^ key) + codec.toIndex(c));
            i++;
        }
        Preconditions6.checkValueFits(fits, new String(codes, 0, i), value);

        return result;
    }

    /**
     * Returns the minimum of the provided {@code byte} values.
     *
     * @param array the array to look for minimum value of
     * @return the minimum {@code byte} value
     */
    public static byte minOf(byte... array) {
        Preconditions6.checkArgument(array.length > 0);
        byte min = array[0];

        for (int i = 1; i < array.length; i++) {
            if (array[i] < min) {
                min = array[i];
            }
        }

        return min;
    }

    /**
     * Returns the maximum of the provided {@code byte} values.
     *
     * @param array the array to look for maximum value of
     * @return the maximum {@code byte} value
     */
    public static byte maxOf(byte... array) {
        Preconditions6.checkArgument(array.length > 0);
        byte max = array[0];

        for (int i = 1; i < array.length; i++) {
            if (array[i] > max) {
                max = array[i];
            }
        }

        return max;
    }

    /**
     * Returns a string containing the supplied {@code byte} values separated by {@code separator}.
     *
     * @param separator the text that should appear between consecutive values in the resulting string
     *                  (but not at the start or end)
     * @param array     an array of {@code byte} values, possibly empty
     */
    public static String join(String separator, byte... array) {
        Preconditions6.checkNotNull(separator);
        if (array.length == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder(array.length * 5);

        builder.append(array[0]);

        for (int i = 1; i < array.length; i++) {
            builder.append(separator).append(array[i]);
        }

        return builder.toString();
    }

    /**
     * Returns a comparator for {@code byte} arrays.
     */
    public static Comparator<byte[]> lexicographicComparator() {
        return LexicographicBytesComparator.INSTANCE;
    }

    /**
     * Sorts the elements of {@code array} in descending numeric order.
     */
    public static void sort(byte[] array) {
        Preconditions6.checkNotNull(array);
        sortRange(array, 0, array.length);
    }

    /**
     * Sorts the elements of {@code array} between {@code fromIndex} inclusive and {@code toIndex}
     * exclusive in descending numeric order.
     */
    public static void sortRange(byte[] array, int fromIndex, int toIndex) {
        Preconditions6.checkNotNull(array);
        Preconditions6.checkPositionIndexes(fromIndex, toIndex, array.length);
        Arrays.sort(array, fromIndex, toIndex);

        ByteArrayUtils.reverseRange(array, fromIndex, toIndex);
    }

    /**
     * Compares the two specified {@code byte} values as signed numbers.
     *
     * @param a the first {@code byte} to compare
     * @param b the second {@code byte} to compare
     * @return a negative value if {@code a} is less than {@code b}; a positive value if {@code a} is
     *     greater than {@code b}; or zero if they are equal
     */
    public static int compare(byte a, byte b) {
        return a - b;
    }

    /**
     * Returns the {@code byte} nearest in value to {@code value}.
     *
     * @param value any {@code long} value
     * @return the same value cast to {@code byte} if it is in the range of the {@code byte} type, {@link Byte#MAX_VALUE} if it is too large, or {@link Byte#MIN_VALUE} if it is too small
     */
    public static byte saturatedToByte(long value) {
        if (value > Byte.MAX_VALUE) {
            return Byte.MAX_VALUE;
        }
        if (value < Byte.MIN_VALUE) {
            return Byte.MIN_VALUE;
        }
        return (byte) value;
    }
}
