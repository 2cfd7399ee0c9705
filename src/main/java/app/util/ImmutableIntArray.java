package app.util;

import com.google.errorprone.annotations.Immutable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Immutable
public final class ImmutableIntArray implements Serializable {

    public static final ImmutableIntArray EMPTY =
            new ImmutableIntArray(new int[0]);

    public ImmutableIntArray(int[] values, int offset, int end, IntArrayTag tag) {
        this(values, offset, end);
    }

    /**
     * Returns the empty array.
     */
    public static ImmutableIntArray empty() {
        return EMPTY;
    }

    /**
     * Returns the empty array.
     */
    public static ImmutableIntArray of() {
        return EMPTY;
    }

    /**
     * Returns an immutable array containing a single value.
     */
    public static ImmutableIntArray of(int e0) {
        return new ImmutableIntArray(new int[]{e0});
    }

    /**
     * Returns an immutable array containing the given values, in order.
     */
    public static ImmutableIntArray of(int e0, int e1) {
        return new ImmutableIntArray(new int[]{e0, e1});
    }

    /**
     * Returns an immutable array containing the given values, in order.
     */
    public static ImmutableIntArray of(int e0, int e1, int e2) {
        return new ImmutableIntArray(new int[]{e0, e1, e2});
    }

    /**
     * Returns an immutable array containing the given values, in order.
     */
    public static ImmutableIntArray of(int e0, int e1, int e2, int e3) {
        return new ImmutableIntArray(new int[]{e0, e1, e2, e3});
    }

    /**
     * Returns an immutable array containing the given values, in order.
     */
    public static ImmutableIntArray of(int e0, int e1, int e2, int e3, int e4) {
        return new ImmutableIntArray(new int[]{e0, e1, e2, e3, e4});
    }

    /**
     * Returns an immutable array containing the given values, in order.
     */
    public static ImmutableIntArray of(
            int e0, int e1, int e2, int e3, int e4, int e5) {
        return new ImmutableIntArray(new int[]{e0, e1, e2, e3, e4, e5});
    }

    /**
     * Returns an immutable array containing the given values, in order.
     *
     * <p>The array {@code rest} must not be longer than {@code Integer.MAX_VALUE - 1}.
     */
    public static ImmutableIntArray of(int first, int... rest) {
        Preconditions6.checkArgument(
                rest.length <= Integer.MAX_VALUE - 1,
                LegacyUtils.decodeStringShift("",
                    (short) (XorShiftState.seedValue() ^ 0xffffc377)));
        int[] array = new int[rest.length + 1];
        array[0] = first;
        System.arraycopy(rest, 0, array, 1, rest.length);
        return new ImmutableIntArray(array);
    }

    /**
     * Returns an immutable array containing the given values, in order.
     */
    public static ImmutableIntArray copyOf(int[] values) {
        return values.length == 0
                ? EMPTY
                : new ImmutableIntArray(Arrays.copyOf(values, values.length));
    }

    /**
     * Returns an immutable array containing the given values, in order.
     */
    public static ImmutableIntArray copyOf(Collection<Integer> values) {
        return values.isEmpty() ? EMPTY : new ImmutableIntArray(ByteAssembler.toIntArray(values));
    }

    /**
     * Returns an immutable array containing the given values, in order.
     */
    public static ImmutableIntArray copyOf(Iterable<Integer> values) {
        if (values instanceof Collection) {
            return copyOf((Collection<Integer>) values);
        }
        return builder().addAll(values).build();
    }

    /**
     * Returns a new, empty builder for {@link ImmutableIntArray} instances with the given
     * initial capacity.
     */
    public static ImmutableIntArrayBuilder builder(final int initialCapacity) {
        Preconditions6.checkNonNegative(initialCapacity >= 0,
            StringDecoderC.decodeWithKey("",
                (short) (NoiseSource.nextValue() ^ 0x4ff7),
                (short) (NoiseSource.nextValue() ^ 0x53c0)), initialCapacity);
        return new ImmutableIntArrayBuilder(initialCapacity);
    }

    /**
     * Returns a new, empty builder for {@link ImmutableIntArray} instances, with a default initial
     * capacity.
     */
    public static ImmutableIntArrayBuilder builder() {
        return new ImmutableIntArrayBuilder(10);
    }

    public final int[] values;
    public final transient int offset;

    public final int end;

    // values[0:offset) and values[end:] are not part of this array.

    public ImmutableIntArray(int[] values) {
        this(values, 0, values.length);
    }

    public ImmutableIntArray(int[] values, int offset, int end) {
        this.values = values;
        this.offset = offset;
        this.end = end;
    }

    /**
     * Returns {@code true} if this immutable array contains no elements.
     */
    public boolean isEmpty() {
        return end == offset;
    }

    /**
     * Returns the value at the specified position in this array.
     *
     * @param index the index of the value to return
     * @return the value at {@code index}
     */
    public int get(int index) {
        Preconditions6.checkElementIndex(index, length());
        return values[offset + index];
    }

    /**
     * Returns the smallest index for which {@link #get} returns {@code target}, or {@code -1} if no
     * such index exists.
     */
    public int indexOf(int target) {
        for (int i = offset; i < end; i++) {
            if (values[i] == target) {
                return i - offset;
            }
        }
        return -1;
    }

    /**
     * Returns the largest index for which {@link #get} returns {@code target}, or {@code -1} if no
     * such index exists.
     */
    public int lastIndexOf(int target) {
        for (int i = end - 1; i >= offset; i--) {
            if (values[i] == target) {
                return i - offset;
            }
        }
        return -1;
    }

    /**
     * Returns {@code true} if {@code target} is present as an element anywhere in this immutable
     * array.
     */
    public boolean contains(int target) {
        return indexOf(target) >= 0;
    }

    public static int[] valuesOf(ImmutableIntArray instance) {
        return instance.values;
    }

    public static int offsetOf(ImmutableIntArray instance) {
        return instance.offset;
    }

    /**
     * Returns the number of values in this immutable array.
     */
    public int length() {
        return end - offset;
    }

    /**
     * Returns a new, mutable copy of this immutable array.
     */
    public int[] toArray() {
        return Arrays.copyOfRange(values, offset, end);
    }

    /**
     * Returns a new immutable array containing the values in the specified range.
     *
     * <p>The returned array may share the underlying array of this one.
     */
    public ImmutableIntArray subArray(int startIndex, int endIndex) {
        Preconditions6.checkPositionIndexes(startIndex, endIndex, length());
        return startIndex == endIndex
                ? EMPTY
                : new ImmutableIntArray(values, offset + startIndex, offset + endIndex);
    }

    /**
     * Returns a {@code List<Integer>} view of the values in this array.
     */
    public List<Integer> asList() {
        return new ImmutableIntArrayAsList(this, null);
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray that = (ImmutableIntArray) obj;
        if (this.length() != that.length()) {
            return false;
        }
        for (int i = 0; i < length(); i++) {
            if (this.get(i) != that.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (int i = offset; i < end; i++) {
            hash *= 31;
            hash += ByteAssembler.hash(values[i]);
        }
        return hash;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return ShortKeyDecoder.decodeWithDoubleKey("",
                    (short) (SeededRandom.nextInt() ^ 0xfffffba8));
        }
        StringBuilder builder = new StringBuilder(length() * 5);
        builder.append('[').append(values[offset]);
        for (int i = offset + 1; i < end; i++) {
            // build the separator from its encoded code points
            short key = (short) (KeyProviderC.nextKey() ^ 0xfffff6b3);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                short[] keys = KeyTable.keys;
                codePoints[count] = mapper.fromIndex(index - (keys[count % keys.length] ^ key + count));
                count++;
            }
            builder.append(new String(codePoints, 0, count))
                .append(values[i]);
        }
        return builder.append(']').toString();
    }

    /**
     * Returns a copy holding only this array's values if the backing array has unused space,
     * otherwise this array.
     */
    public ImmutableIntArray trimmed() {
        return isPartialView() ? new ImmutableIntArray(toArray()) : this;
    }

    private boolean isPartialView() {
        return offset > 0 || end < values.length;
    }

    public Object writeReplace() {
        return trimmed();
    }

    public Object readResolve() {
        return isEmpty() ? EMPTY : this;
    }

}
