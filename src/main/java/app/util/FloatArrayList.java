/*
 * Fixed-size List<Float> view over the range [start, end) of a float array. get and set go
 * straight to the backing array, so writes show in the array and in every view sharing it.
 * Searches, equals and hashCode work on raw floats within the range. Sublists share the array with
 * shifted bounds, and toFloatArray copies the range out.
 */
package app.util;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class FloatArrayList extends AbstractList<Float> implements RandomAccess, Serializable {
    public final float[] array;

    public final int end;

    public final int start;

    public static final long SERIAL_VERSION = 0L;

    public FloatArrayList(float[] array) {
        // Views the whole array: start 0, end its length.
        this(array, 0, array.length);
    }

    /**
     * Bounds are not checked here; callers must pass 0 <= start <= end <= array.length.
     */
    public FloatArrayList(float[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public int size() {
        // For example, start 2 and end 5 give size 3.
        return this.end - this.start;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean contains(Object target) {
        // Targets that are not Float, including null, give false.
        return (target instanceof Float && FloatArrays.indexOfRange(this.array, ((Float) target).floatValue(), this.start, this.end) != -1);
    }

    @Override
    public int indexOf(Object target) {
        if (target instanceof Float) {
            int i = FloatArrays.indexOfRange(this.array, ((Float) target).floatValue(), this.start, this.end);
            // Converts the absolute array index to a list index. For example, a match at 4 with
            // start 2 returns 2.
            if (i >= 0)
                return i - this.start;
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object target) {
        if (target instanceof Float) {
            int i = FloatArrays.lastIndexOfRange(this.array, ((Float) target).floatValue(), this.start, this.end);
            if (i >= 0)
                return i - this.start;
        }
        return -1;
    }

    @Override
    public Float get(int index) {
        // The index is checked against size and then offset by start, so it never reaches outside
        // the range.
        Preconditions6.checkElementIndex(index, size());
        return Float.valueOf(this.array[this.start + index]);
    }

    @Override
    public Float set(int index, Float element) {
        Preconditions6.checkElementIndex(index, size());
        float oldValue = this.array[this.start + index];
        // A null element is rejected by checkNotNull before unboxing. The new value is written
        // into the shared array.
        this.array[this.start + index] = ((Float) Preconditions6.checkNotNull(element)).floatValue();
        return Float.valueOf(oldValue);
    }

    @Override
    public List<Float> subList(int fromIndex, int toIndex) {
        Preconditions6.checkPositionIndexes(fromIndex, toIndex, size());
        // An empty range returns the immutable empty list instead of a view.
        if (fromIndex == toIndex)
            return Collections.emptyList();
        // The new view shares the array. For example, with start 2, subList(1, 3) covers array
        // indexes [3, 5).
        return new FloatArrayList(this.array, this.start + fromIndex,
                this.start + toIndex);
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object == this)
            return true;
        if (object instanceof FloatArrayList) {
            FloatArrayList that = (FloatArrayList) object;
            int size = size();
            if (that.size() != size)
                return false;
            for (int i = 0; i < size; i++) {
                // Primitive != is used, so a NaN element never matches (even against NaN), while
                // 0.0 equals -0.0.
                if (this.array[this.start + i] != that.array[that.start + i])
                    return false;
            }
            return true;
        }
        // Other list types are compared element by element through AbstractList.
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines the hashes in order as result * 31 + h, starting from 1.
        for (int i = this.start; i < this.end; i++)
            result = result * 31 + FloatArrays.hashCode2(this.array[i]);
        return result;
    }

    @Override
    public String toString() {
        // The buffer is sized at about 12 characters per element.
        StringBuilder builder = new StringBuilder(size() * 12);
        builder.append('[').append(this.array[this.start]);
        for (int i = this.start + 1; i < this.end; i++) {
            // Each element after the first is preceded by a separator built by shifting each
            // character by s XOR its position.
            short s = (short) (ClockSeedSource.getSeedInt() ^ 0xFFFF8FFB);
            int[] decoded = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i1 = 0;
            while (charCursor.hasNext()) {
                int codePoint = charCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                int i4 = category.encodeValue(codePoint);
                int i5 = s;
                int i3 = i1;
                decoded[i1] = category.decodeValue((i5 ^ i3) + i4);
                i1++;
            }
            builder.append(new String(decoded, 0, i1)).append(this.array[i]);
        }
        return builder.append(']').toString();
    }

    public float[] toFloatArray() {
        // Returns a copy, so later changes to the backing array do not reach it.
        return Arrays.copyOfRange(this.array, this.start, this.end);
    }
}
