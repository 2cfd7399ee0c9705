package app.util;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class DoubleArrayList extends AbstractList<Double> implements RandomAccess, Serializable {
    /**
     * The array is shared, not copied, so anyone else holding it sees every set made through this
     * list.
     */
    public final double[] array;
    public final int start;
    /**
     * Exclusive bound: start 2 and end 5 give three elements, array[2] through array[4]. The
     * constructors do not check the bounds against the array.
     */
    public final int end;

    public DoubleArrayList(double[] array) {
        this(array, 0, array.length);
    }

    public DoubleArrayList(double[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public int size() {
        return end - start;
    }

    @Override
    public boolean isEmpty() {
        return end == start;
    }

    @Override
    public Double get(int index) {
        Preconditions6.checkIndex(index, size());
        // The index is relative to the view, so index 0 of a view that starts at 3 reads array[3].
        return array[start + index];
    }

    @Override
    public boolean contains(Object target) {
        return (target instanceof Double)
                && DoubleArrays.indexOf(array, (Double) target, start, end) != -1;
    }

    @Override
    public int indexOf(Object target) {
        if (target instanceof Double) {
            int i = DoubleArrays.indexOf(array, (Double) target, start, end);
            if (i >= 0) {
                // DoubleArrays works in absolute array positions, so the start offset is removed
                // here: a match at array index 7 with start 5 is list index 2.
                return i - start;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object target) {
        if (target instanceof Double) {
            int i = DoubleArrays.lastIndexOf(array, (Double) target, start, end);
            if (i >= 0) {
                return i - start;
            }
        }
        return -1;
    }

    @Override
    public Double set(int index, Double element) {
        Preconditions6.checkIndex(index, size());
        double oldValue = array[start + index];
       // checkNotNull because array[] cannot hold null
        array[start + index] = Preconditions6.checkNotNull(element);
        return oldValue;
    }

    @Override
    public List<Double> subList(int fromIndex, int toIndex) {
        int size = size();
        Preconditions6.checkPositionIndexes(fromIndex, toIndex, size);
        // An empty range returns the shared immutable empty list instead of a view, so that result
        // is not backed by the array.
        if (fromIndex == toIndex) {
            return Collections.emptyList();
        }
        // The bounds are relative to this view, so adding start nests views correctly: a view
        // starting at 4 with subList(1, 3) covers array[5] and array[6].
        return new DoubleArrayList(array, start + fromIndex, start + toIndex);
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof DoubleArrayList) {
            DoubleArrayList that = (DoubleArrayList) object;
            int size = size();
            if (that.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                // Compares primitives with !=, so a NaN element makes two lists unequal and 0.0
                // matches -0.0. The AbstractList fallback below compares boxed values with
                // Double.equals and gives the opposite result in both cases.
                if (array[start + i] != that.array[that.start + i]) {
                    return false;
                }
            }
            return true;
        }
        // Any other List is compared element by element by AbstractList.
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = start; i < end; i++) {
            // Follows the List.hashCode scheme (start at 1, multiply by 31 for each element), with
            // DoubleArrays.hashCode supplying each element's hash.
            result = 31 * result + DoubleArrays.hashCode(array[i]);
        }
        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            // An empty view prints through AbstractList as "[]".
            return super.toString();
        }
        // Twelve characters per element is only a capacity guess for the builder.
        StringBuilder builder = new StringBuilder(size() * 12);
        builder.append('[').append(array[start]);
        for (int i = start + 1; i < end; i++) {
            // The separator comes from decodeTwoKeys and goes before every element except the
            // first, so n elements get n - 1 separators.
            builder.append(StringDecoderC.decodeTwoKeys("", (short) (SeedGenerator.getSeed() ^ 0xffffbfde),
                            (short) (SeedGenerator.getSeed() ^ 0xffff8eb7)))
                    .append(array[i]);
        }
        builder.append(']');
        return builder.toString();
    }

    public double[] toDoubleArray() {
        // Returns an independent array of just the slice, so later writes to the view do not reach
        // it.
        return Arrays.copyOfRange(array, start, end);
    }

    public static final long SERIAL_VERSION = 0L;
}
