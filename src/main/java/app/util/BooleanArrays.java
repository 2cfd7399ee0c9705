/*
 * Static helpers for primitive boolean arrays: searching, concatenating, growing, joining,
 * reversing and converting to and from boxed collections. The ranged index methods scan the
 * half-open range [start, end) and return -1 when nothing matches. Comparators and the list view
 * come from BooleanArrayComparators, BooleanComparators and BooleanArrayList. The methods share no
 * state, so they can be called in any order.
 */
package app.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class BooleanArrays {

    /**
     * These are the same constants Boolean.hashCode uses, so results agree with boxed Boolean
     * hashing.
     */
    public static int hashCode(boolean value) {
        return value ? 1231 : 1237;
    }

    public static int compare(boolean a, boolean b) {
        // Orders false before true: compare(false, true) is -1, compare(true, false) is 1, and
        // equal values give 0.
        return a == b ? 0 : a ? 1 : -1;
    }

    public static boolean contains(boolean[] array, boolean target) {
        for (boolean value : array) {
            if (value == target) {
                return true;
            }
        }
        return false;
    }

    public static int indexOf(boolean[] array, boolean target) {
        return indexOf(array, target, 0, array.length);
    }

    public static int indexOfInRange(boolean[] array, boolean target, int start, int end) {
        return indexOf(array, target, start, end);
    }

    /**
     * Scans the half-open range [start, end) forward. start == end returns -1, and out-of-range
     * indexes fail on the array access.
     */
    public static int indexOf(boolean[] array, boolean target, int start, int end) {
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOf(boolean[] array, boolean[] target) {
        short key = (short) (XorShiftState.seedValue() ^ 0xffffe368);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            chars[index] = kind.decodeValue(key + index + kind.encodeValue(ch));
            index += 1;
        }
        Preconditions6.checkNotNull(array, new String(chars, 0, index));
        Preconditions6.checkNotNull(target, CryptoUtils.decodeWithKeyTable("", (short) (AppSeedSource.getSeed() ^ 0xfffffd49), (short) (AppSeedSource.getSeed() ^ 0xffffcb81)));
        // An empty pattern matches at index 0, even when array is empty.
        if (target.length == 0) {
            return 0;
        }
        // The last start that still fits is array.length - target.length. For lengths 5 and 2, i
        // runs 0 to 3. A pattern longer than the array gives no iterations and returns -1.
        outer:
        for (int i = 0; i < array.length - target.length + 1; i++) {
            for (int j = 0; j < target.length; j++) {
                if (array[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public static int lastIndexOf(boolean[] array, boolean target) {
        return lastIndexOf(array, target, 0, array.length);
    }

    public static int lastIndexOfInRange(boolean[] array, boolean target, int start, int end) {
        return lastIndexOf(array, target, start, end);
    }

    /**
     * Walks backward from end - 1 down to start, so the highest matching index in [start, end) is
     * returned.
     */
    public static int lastIndexOf(boolean[] array, boolean target, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The first pass sums the lengths so that one result array can be allocated. The second pass
     * copies each input in order at the running offset.
     */
    public static boolean[] concat(boolean[]... arrays) {
        int length = 0;
        for (boolean[] array : arrays) {
            length += array.length;
        }
        boolean[] result = new boolean[length];
        int pos = 0;
        for (boolean[] array : arrays) {
            System.arraycopy(array, 0, result, pos, array.length);
            pos += array.length;
        }
        return result;
    }


    /**
     * Returns the same array when it already holds at least minLength elements. Otherwise it
     * returns a copy of length minLength + padding with the new slots set to false. For example,
     * length 3, minLength 5 and padding 2 give a 7-element copy.
     */
    public static boolean[] ensureCapacity(boolean[] array, int minLength, int padding) {
        boolean paddingValid = true;
        boolean minLengthValid = minLength >= 0;
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffbecb);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            chars[index] = kind.decodeValue(key + key + key + index + kind.encodeValue(ch));
            index += 1;
        }
        Preconditions6.checkArgument(minLengthValid, new String(chars, 0, index), minLength);
        if (padding < 0) {
            paddingValid = false;
        }
        short key2 = (short) (XorShiftState.seedValue() ^ 0xffffc726);
        short key3 = (short) (XorShiftState.seedValue() ^ 0xffffc7e4);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int ch2 = cursor2.nextChar();
            Utf8Category kind2 = Utf8Category.kindOf(ch2);
            chars2[index2] = kind2.decodeValue(key2 + index2 + kind2.encodeValue(ch2) + key3);
            index2 += 1;
        }
        Preconditions6.checkArgument(paddingValid, new String(chars2, 0, index2), padding);
        return array.length < minLength ? Arrays.copyOf(array, minLength + padding) : array;
    }

    public static String join(String separator, boolean... array) {
        Preconditions6.checkNotNull(separator);
        if (array.length == 0) {
            return "";
        }
        // Seven chars per element is a sizing guess ("false" plus a short separator), not a limit.
        // The builder grows if needed.
        StringBuilder builder = new StringBuilder(array.length * 7);
        builder.append(array[0]);
        for (int i = 1; i < array.length; i++) {
            builder.append(separator).append(array[i]);
        }
        return builder.toString();
    }

    public static Comparator<boolean[]> lexicographicComparator() {
        return BooleanArrayComparators.LEXICOGRAPHIC;
    }

    public static Comparator<Boolean> falseFirstComparator() {
        return BooleanComparators.FALSE_FIRST;
    }

    public static Comparator<Boolean> trueFirstComparator() {
        return BooleanComparators.TRUE_FIRST;
    }

    /**
     * A BooleanArrayList converts directly. Any other collection is read through toArray, and
     * checkNotNull rejects any null element.
     */
    public static boolean[] toArray(Collection<Boolean> collection) {
        if (collection instanceof BooleanArrayList) {
            return ((BooleanArrayList) collection).toBooleanArray();
        }
        Object[] array = collection.toArray();
        int length = array.length;
        boolean[] result = new boolean[length];
        for (int i = 0; i < length; i++) {
            result[i] = ((Boolean) Preconditions6.checkNotNull(array[i])).booleanValue();
        }
        return result;
    }

    /**
     * An empty input returns the shared empty list instead of wrapping the array.
     */
    public static List<Boolean> asList(boolean... backingArray) {
        if (backingArray.length == 0) {
            return Collections.emptyList();
        }
        return new BooleanArrayList(backingArray);
    }

    public static int countTrue(boolean... values) {
        int count = 0;
        for (boolean value : values) {
            if (value) {
                count += 1;
            }
        }
        return count;
    }

    public static void reverse(boolean[] array) {
        Preconditions6.checkNotNull(array);
        reverse(array, 0, array.length);
    }

    /**
     * The indexes are validated before any swap. Two cursors then move inward; with fromIndex 1
     * and toIndex 4, elements 1 and 3 swap and element 2 stays put.
     */
    public static void reverse(boolean[] array, int fromIndex, int toIndex) {
        Preconditions6.checkNotNull(array);
        Preconditions6.checkPositionIndexes(fromIndex, toIndex, array.length);
        for (int low = fromIndex, high = toIndex - 1; low < high; low++, high--) {
            boolean tmp = array[low];
            array[low] = array[high];
            array[high] = tmp;
        }
    }
}
