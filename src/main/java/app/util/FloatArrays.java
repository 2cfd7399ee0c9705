/*
 * Static helpers for primitive float arrays: search, min and max, clamping, concatenation, growth,
 * joining, reversing, descending sort, and conversion to and from boxed collections. Searches
 * compare with ==, so NaN is never found and 0.0f matches -0.0f. hashCode2 and compare go through
 * Float and do tell those values apart. Range forms take start inclusive and end exclusive, and
 * the whole-array forms call them with 0 and length.
 */
package app.util;

import com.google.common.base.Strings;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class FloatArrays extends BaseMarker {
    /**
     * 32 bits per float divided by 8 bits per byte gives 4.
     */
    public static final int BYTES = Float.SIZE / Byte.SIZE;

    public static int hashCode2(float value) {
        return ((Float) value).hashCode();
    }

    public static int compare(float a, float b) {
        // Float.compareTo puts -0.0f below 0.0f and NaN above every other value, unlike the <
        // operator.
        return ((Float) a).compareTo(b);
    }

    public static boolean contains(float[] array, float target) {
        for (float value : array) {
            if (value == target) {
                return true;
            }
        }
        return false;
    }

    public static int indexOf(float[] array, float target) {
        return indexOf(array, target, 0, array.length);
    }

    /**
     * No bounds check of its own: an index outside the array throws ArrayIndexOutOfBoundsException
     * once reached, and start >= end returns -1.
     */
    public static int indexOf(float[] array, float target, int start, int end) {
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfRange(float[] array, float target, int start, int end) {
        return indexOf(array, target, start, end);
    }

    /**
     * Finds the first index where target occurs as a contiguous run. An empty target matches at 0,
     * and a target longer than the array gives -1 because the outer loop never runs. Example:
     * array {1,2,3,2,3} with target {2,3} returns 1.
     */
    public static int indexOfSequence(float[] array, float[] target) {
        Preconditions6.checkNotNull(array, StringDecoder.decodeAlternate("", (short) (AppSeedSource.getSeed() ^ 0xffffe8e9)));
        Preconditions6.checkNotNull(target, CipherDecoder.decodeAlternate("", (short) (RandomBits.getSeed() ^ 0x394a), (short) (RandomBits.getSeed() ^ 0x711f)));
        if (target.length == 0) {
            return 0;
        }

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

    public static int lastIndexOf(float[] array, float target) {
        return lastIndexOf(array, target, 0, array.length);
    }

    /**
     * Scans backward from end - 1, so the highest matching index in [start, end) is returned.
     */
    public static int lastIndexOf(float[] array, float target, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    public static int lastIndexOfRange(float[] array, float target, int start, int end) {
        return lastIndexOf(array, target, start, end);
    }

    public static float min(float... array) {
        // An empty array is rejected before array[0] is read. Math.min returns NaN if any element
        // is NaN and treats -0.0f as smaller than 0.0f.
        Preconditions6.checkArgument(array.length > 0);
        float min = array[0];
        for (int i = 1; i < array.length; i++) {
            min = Math.min(min, array[i]);
        }
        return min;
    }

    public static float max(float... array) {
        // Same empty check as min; Math.max likewise returns NaN if any element is NaN.
        Preconditions6.checkArgument(array.length > 0);
        float max = array[0];
        for (int i = 1; i < array.length; i++) {
            max = Math.max(max, array[i]);
        }
        return max;
    }

    /**
     * Clamps value into [min, max]. Example: constrain(5, 0, 3) gives max(5, 0) = 5, then min(5,
     * 3) = 3. The negated test also throws when either bound is NaN, because every comparison with
     * NaN is false.
     */
    public static float constrain(float value, float min, float max) {
        if (!(min <= max)) {
            Object[] args = {min, max};
            String message = Strings.lenientFormat(StringDecoder.decodeCompact("", (short) (FormatSeedSource.getSeed() ^ 0xfffff52f)), args);
            throw new IllegalArgumentException(message);
        }
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Lengths are summed first so the result is allocated once, then each input is copied in
     * argument order. With no arguments the result is an empty array.
     */
    public static float[] concat(float[]... arrays) {
        int length = 0;
        for (float[] array : arrays) {
            length += array.length;
        }
        float[] result = new float[length];
        int pos = 0;
        for (float[] array : arrays) {
            System.arraycopy(array, 0, result, pos, array.length);
            pos += array.length;
        }
        return result;
    }

    public static TwoWayConverter<Float, String> toMap() {
        return FloatConverter.INSTANCE;
    }

    /**
     * Returns array itself when it is already at least minLength long. Otherwise it returns a
     * zero-padded copy of length minLength + padding. Example: length 3, minLength 5 and padding 2
     * give a length-7 copy.
     */
    public static float[] ensureCapacity(float[] array, int minLength, int padding) {
        short seed = (short) (KeyProviderC.getKey() ^ 0xffff8b7f);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharCodec mapper = CharCodec.of(codePoint);
            codePoints[count] = mapper.fromCode(seed + seed + seed + count + mapper.toCode(codePoint));
            count++;
        }
        // A negative minLength or padding fails these checks before any copy is made.
        Preconditions6.checkArgument(minLength >= 0, new String(codePoints, 0, count), minLength);
        Preconditions6.checkArgument(padding >= 0, ShiftDecoder.decode("", (short) (KeyProviderC.getKey() ^ 0xffffae7b), (short) (KeyProviderC.getKey() ^ 0xffffb0b5)), padding);
        return array.length < minLength ? Arrays.copyOf(array, minLength + padding) : array;
    }

    public static String join(String separator, float... array) {
        Preconditions6.checkNotNull(separator);
        if (array.length == 0) {
            return "";
        }

        // 12 characters per element is only the initial capacity; the builder grows as needed.
        // Each value prints through append(float), so 1.0f becomes "1.0".
        StringBuilder builder = new StringBuilder(array.length * 12);
        builder.append(array[0]);
        for (int i = 1; i < array.length; i++) {
            builder.append(separator).append(array[i]);
        }
        return builder.toString();
    }

    public static Comparator<float[]> lexicographicComparator() {
        return FloatArrayComparator.INSTANCE;
    }

    public static void sortDescending(float[] array) {
        Preconditions6.checkNotNull(array);
        sortDescending(array, 0, array.length);
    }

    /**
     * Sorting ascending and then reversing the same range gives descending order. Arrays.sort
     * places NaN last and -0.0f before 0.0f, so after the reverse NaN comes first and 0.0f
     * precedes -0.0f.
     */
    public static void sortDescending(float[] array, int fromIndex, int toIndex) {
        Preconditions6.checkNotNull(array);
        Preconditions6.checkPositionIndexes(fromIndex, toIndex, array.length);
        Arrays.sort(array, fromIndex, toIndex);
        reverse(array, fromIndex, toIndex);
    }

    public static void reverse(float[] array) {
        Preconditions6.checkNotNull(array);
        reverse(array, 0, array.length);
    }

    public static void reverse(float[] array, int fromIndex, int toIndex) {
        Preconditions6.checkNotNull(array);
        Preconditions6.checkPositionIndexes(fromIndex, toIndex, array.length);
        // Swaps from both ends toward the middle of [fromIndex, toIndex); in an odd-length range
        // the middle element stays in place.
        for (int i = fromIndex, j = toIndex - 1; i < j; i++, j--) {
            float tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }

    /**
     * A FloatArrayList converts itself with toFloatArray. Any other collection is copied through
     * toArray and each Number is narrowed with floatValue, so a Double can lose precision. A null
     * element fails checkNotNull.
     */
    public static float[] toArray(Collection<? extends Number> collection) {
        if (collection instanceof FloatArrayList) {
            return ((FloatArrayList) collection).toFloatArray();
        }

        Object[] boxedArray = collection.toArray();
        int len = boxedArray.length;
        float[] array = new float[len];
        for (int i = 0; i < len; i++) {

            array[i] = ((Number) Preconditions6.checkNotNull(boxedArray[i])).floatValue();
        }
        return array;
    }

    public static List<Float> asList(float... backingArray) {
        // An empty input returns Collections.emptyList(); otherwise the array is passed to a
        // FloatArrayList.
        if (backingArray.length == 0) {
            return Collections.emptyList();
        }
        return new FloatArrayList(backingArray);
    }

    @NullableDecl
    public static Float tryParse(String string) {
        // Strings the pattern rejects return null without parsing, and a NumberFormatException
        // from parseFloat also yields null.
        if (FloatSyntax.PATTERN.matcher(string).matches()) {
            try {
                return Float.parseFloat(string);
            } catch (NumberFormatException e) {
            }
        }
        return null;
    }

    public static boolean isFinite(float value) {
        // NaN fails both comparisons, so it is not finite.
        return Float.NEGATIVE_INFINITY < value && value < Float.POSITIVE_INFINITY;
    }
}
