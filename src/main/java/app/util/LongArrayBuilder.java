/*
 * Accumulates primitive longs in a growable backing array, with size counting the slots in use.
 * Each add method first calls ensureCapacity with the number of incoming values, and then writes
 * starting at index size. ensureCapacity grows the array through newCapacity only when size plus
 * that count exceeds the current length. build hands the array and size to ImmutableLongArray, or
 * returns ImmutableLongArray.empty() when nothing was added.
 */
package app.util;

import com.google.errorprone.annotations.CheckReturnValue;

import java.util.Arrays;
import java.util.Collection;

public final class LongArrayBuilder {
    public long[] elements;
    public int size = 0;

    public LongArrayBuilder(int initialCapacity) {
        this.elements = new long[initialCapacity];
    }

    public LongArrayBuilder add(long value) {
        ensureCapacity(1);
        elements[this.size] = value;
        this.size++;
        return this;
    }

    public LongArrayBuilder addArray(long[] values) {
        ensureCapacity(values.length);
        System.arraycopy(values, 0, this.elements, this.size, values.length);
        this.size += values.length;
        return this;
    }

    public LongArrayBuilder addAll(Iterable<Long> in) {
        if (in instanceof Collection) {
            // Collections go through addCollection so the array grows at most once for the known
            // size instead of possibly several times.
            return addCollection((Collection<Long>) in);
        }
        for (Long aLong : in) {
            // Each Long is unboxed on the way into add, so a null element throws
            // NullPointerException; the same holds in addCollection.
            add(aLong);
        }
        return this;
    }

    public LongArrayBuilder addCollection(Collection<Long> values) {
        ensureCapacity(values.size());
        for (Long value : values) {
            this.elements[this.size++] = value;
        }
        return this;
    }

    public LongArrayBuilder addImmutableArray(ImmutableLongArray array) {
        ensureCapacity(array.size());
        // Copying starts at the source's own start offset, so a slice of a larger array
        // contributes only its array.size() values.
        System.arraycopy(ImmutableLongArray.valuesOf(array), ImmutableLongArray.startOf(array), this.elements, this.size, array.size());
        this.size += array.size();
        return this;
    }

    private void ensureCapacity(int additionalCapacity) {
        int minCapacity = this.size + additionalCapacity;
        long[] current = this.elements;
        // The array is replaced only when the needed slot count exceeds its length; otherwise it
        // is reused as is.
        if (minCapacity > current.length) {
            this.elements = Arrays.copyOf(current, newCapacity(current.length, minCapacity));
        }
    }

    public static int newCapacity(int oldCapacity, int minCapacity) {
        // A negative minimum capacity is rejected with AssertionError.
        if (minCapacity < 0) {
            // decode the obfuscated failure message
            short seed = (short) (HashSeed.value() ^ 0x832);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int code = cursor.next();
                GlyphMap glyph = GlyphMap.of(code);
                int offset = glyph.toCode(code);
                short[] cipher = CipherKeys.values;
                codes[length] = glyph.fromCode((cipher[length % cipher.length] ^ seed + seed + length) + offset);
                length++;
            }
            throw new AssertionError(new String(codes, 0, length));
        }
        // Grows by half plus one: an old capacity of 10 gives 10 + 5 + 1 = 16.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            // If that is still too small, minCapacity is rounded up to a power of two: for old 4
            // and min 20, 4 + 2 + 1 = 7 < 20, and highestOneBit(19) = 16 shifted left gives 32.
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            // A sum that overflowed past Integer.MAX_VALUE wraps negative and is clamped to
            // Integer.MAX_VALUE.
            return Integer.MAX_VALUE;
        }
        return newCapacity;
    }

    @CheckReturnValue
    public ImmutableLongArray build() {
        // An empty builder returns the shared empty instance instead of constructing a new one.
        return this.size == 0 ? ImmutableLongArray.empty() : new ImmutableLongArray(this.elements, 0, this.size, null);
    }
}
