/*
 * Static helpers over byte arrays: linear searches for one byte or a subarray, concatenation,
 * growth to a minimum length, conversion to and from boxed lists, and in-place reversal. The
 * whole-array searches delegate to scanForward and scanBackward with the range 0 to array.length.
 * All the byte searches therefore share one rule: start is inclusive, end is exclusive, and -1
 * means not found. The search methods do no bounds checks of their own, so an out-of-range start
 * or end can surface as ArrayIndexOutOfBoundsException from the array access.
 */
package app.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ByteArrayUtils {
    /**
     * Returns the first index in [start, end) that holds target, or -1. An empty or inverted range
     * returns -1 without reading the array.
     */
    public static int indexOfRange(byte[] array, byte target, int start, int end) {
        return scanForward(array, target, start, end);
    }

    /**
     * Searches [start, end) from the high end. For {1,2,1} with target 1 over 0..3, it returns 2,
     * not 0.
     */
    public static int lastIndexOfRange(byte[] array, byte target, int start, int end) {
        return scanBackward(array, target, start, end);
    }

    /**
     * Runs the same scan as indexOf but only reports presence. A null array throws
     * NullPointerException at array.length.
     */
    public static boolean contains(byte[] array, byte target) {
        int index = 0;
        int length = array.length;
        while (index < length) {
            if(array[index] == target)
                return true;
            index++;
        }
        return false;
    }

    public static int indexOf(byte[] array, byte target) {
        return scanForward(array, target, 0, array.length);
    }

    public static int scanForward(byte[] array, byte target, int start, int end) {
        int i = start;
        while (i < end) {
            if(array[i] == target)
                return i;
            i++;
        }
        return -1;
    }

    /**
     * A naive search that returns the first start index where candidate matches source byte for
     * byte, or -1. An empty candidate matches at 0, even in an empty source. The outer bound
     * source.length - candidate.length + 1 keeps startIdx + j inside source. For example, a source
     * of length 5 and a candidate of length 2 try starts 0..3. A candidate longer than source
     * makes the bound at most 0, so the loop never runs.
     */
    public static int indexOfSubarray(byte[] source, byte[] candidate) {
        Preconditions6.checkNotNull(source, StringDecoderC.decodeWithKeys("", (short) (SeedGenerator.getSeed() ^ 0xffffabb3), (short) (SeedGenerator.getSeed() ^ 0xffffdc3d)));
        Preconditions6.checkNotNull(candidate, CryptoUtils.decodeString("", (short) (XorShiftState.seedValue() ^ 0xffffe35e), (short) (XorShiftState.seedValue() ^ 0xffffa627)));
        if(candidate.length == 0)
            return 0;
        int startIdx = 0;
        outer:
        while (startIdx < source.length - candidate.length + 1) {
            int j = 0;
            // Each pass either returns once all candidate bytes have matched or, on the first
            // mismatch, advances startIdx and restarts the comparison at j = 0.
            while (true) {
                if(j >= candidate.length)
                    return startIdx;
                if(source[startIdx + j] != candidate[j]) {
                    startIdx++;
                    continue outer;
                }
                j++;
            }
        }
        return -1;
    }

    public static int lastIndexOf(byte[] array, byte target) {
        return scanBackward(array, target, 0, array.length);
    }

    /**
     * Starts at end - 1 because end is exclusive, and stops once i drops below start.
     */
    public static int scanBackward(byte[] array, byte target, int start, int end) {
        int i = end - 1;
        while (i >= start) {
            if(array[i] == target)
                return i;
            i--;
        }
        return -1;
    }

    /**
     * Sums the lengths first so the result is allocated once, then copies each part at the running
     * offset. With no arguments it returns an empty array. A null part throws NullPointerException
     * while the lengths are summed.
     */
    public static byte[] concat(byte[]... parts) {
        int totalLength = 0;
        for (byte[] part : parts) totalLength += part.length;
        byte[] result = new byte[totalLength];
        int destPos = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, destPos, part.length);
            destPos += part.length;
        }
        return result;
    }

    /**
     * Returns the same array when it already has at least required bytes. Otherwise it returns a
     * zero-padded copy of length required + extraBytes. The conditions required >= 0 and
     * extraBytes >= 0 are passed to Preconditions6.checkArgument first. For example, length 4 with
     * required 6 and extra 2 gives a new 8-byte array, while length 8 with required 6 returns the
     * input unchanged.
     */
    public static byte[] ensureLength(byte[] array, int required, int extraBytes) {
        boolean validExtra;
        Preconditions6.checkArgument(required >= 0, StringDecoderB.decode("", (short) (RandomBits.getSeed() ^ 0x1d64)), required);
        if(extraBytes < 0)
            validExtra = false;
        else
            validExtra = true;

        short seed = (short) (XorShiftState.seedValue() ^ 0xffff8f3e);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            chars[index] = category.decodeValue(category.encodeValue(ch) - (seed + index));
            index++;
        }
        Preconditions6.checkArgument(validExtra, new String(chars, 0, index), extraBytes);
        if(array.length < required)
            array = Arrays.copyOf(array, required + extraBytes);
        return array;
    }

    /**
     * A ByteListView is converted by its own toByteArray. Any other collection is snapshotted with
     * toArray, and each element is narrowed with byteValue, so 300 becomes 44. Each element goes
     * through Preconditions6.requireNonNull before it is narrowed.
     */
    public static byte[] toByteArray(Collection<? extends Number> collection) {
        if(collection instanceof ByteListView)
            return ((ByteListView) collection).toByteArray();
        Object[] raw = collection.toArray();
        int len = raw.length;
        byte[] out = new byte[len];
        for (int k = 0; k < len; k++)
            out[k] = ((Number) Preconditions6.requireNonNull(raw[k])).byteValue();
        return out;
    }

    /**
     * Empty input yields Collections.emptyList(), which is immutable. Otherwise the result is a
     * ByteListView over values.
     */
    public static List<Byte> asList(byte... values) {
        if(values.length != 0)
            return new ByteListView(values);
        else
            return Collections.emptyList();
    }

    public static void reverse(byte[] array) {
        Preconditions6.requireNonNull(array);
        reverseRange(array, 0, array.length);
    }

    /**
     * Swaps from both ends toward the middle over [fromIndex, toIndex). For 0..5 it swaps the
     * pairs (0,4) and (1,3) and leaves index 2 in place. The indexes are first passed to
     * Preconditions6.checkPositionIndexes against array.length.
     */
    public static void reverseRange(byte[] array, int fromIndex, int toIndex) {
        Preconditions6.requireNonNull(array);
        Preconditions6.checkPositionIndexes(fromIndex, toIndex, array.length);
        int lo = fromIndex;
        int hi = toIndex - 1;
        while (lo < hi) {
            byte temp = array[lo];
            array[lo] = array[hi];
            array[hi] = temp;
            lo++;
            hi--;
        }
    }

    /**
     * Widens with sign extension, so byte -1 gives int -1, not 255.
     */
    public static int toInt(byte value) {
        return value;
    }
}
