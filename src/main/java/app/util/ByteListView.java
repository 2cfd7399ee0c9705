/*
 * Presents bytes start to end (end exclusive) of a shared array as a List<Byte> that can be read
 * and overwritten but not resized. Indexes are checked against the range size and then shifted by
 * start. Sub-lists are new views over the same array.
 */
package app.util;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A fixed-size list view of a range of a byte array; writes go through to the array. */
public final class ByteListView extends AbstractList<Byte> implements RandomAccess, Serializable {

    public final byte[] array;
    public final int start;
    public final int end;

    public ByteListView(byte[] array) {
        this(array, 0, array.length);
    }

    public ByteListView(byte[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public int size() {
        return end - start;
    }

    @Override
    public Byte get(int index) {
        Preconditions6.checkElementIndex(index, size());
        return array[start + index];
    }

    @Override
    public Byte set(int index, Byte element) {
        Preconditions6.checkElementIndex(index, size());
        byte oldValue = array[start + index];
        array[start + index] = Preconditions6.checkNotNull(element);
        return oldValue;
    }

    @Override
    public boolean contains(@NullableDecl Object target) {
        return indexOf(target) != -1;
    }

    @Override
    public int indexOf(@NullableDecl Object target) {
        // Anything that is not a Byte, null included, is reported absent. An array index is turned
        // into a list index: with start 4 and a match at array index 6, the result is 2.
        if (target instanceof Byte) {
            int i = ByteArrayUtils.indexOfRange(array, (Byte) target, start, end);
            if (i >= 0) {
                return i - start;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(@NullableDecl Object target) {
        if (target instanceof Byte) {
            int i = ByteArrayUtils.lastIndexOfRange(array, (Byte) target, start, end);
            if (i >= 0) {
                return i - start;
            }
        }
        return -1;
    }

    @Override
    public List<Byte> subList(int fromIndex, int toIndex) {
        Preconditions6.checkPositionIndexes(fromIndex, toIndex, size());
        // The bounds are relative to this view, and the new view shares the array, so writes
        // through either one show in both.
        return new ByteListView(array, start + fromIndex, start + toIndex);
    }

    public byte[] toByteArray() {
        // Unlike the list itself, this returns a separate copy of the range.
        return Arrays.copyOfRange(array, start, end);
    }
}
