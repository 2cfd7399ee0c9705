/*
 * Gives a read-only list iterator over a window of an array: element i of the view is
 * elements[offset + i]. The two remaining constructor values are passed to IndexedListIterator,
 * and EMPTY wraps a zero-length array.
 */
package app.util;

public final class ImmutableArraySublist<T> extends IndexedListIterator<T> {
    public static final ReadOnlyListIterator<Object> EMPTY = new ImmutableArraySublist<>(new Object[0], 0, 0, 0);
    public final T[] elements;
    public final int offset;

    public ImmutableArraySublist(T[] elements, int offset, int i, int i2) {
        super(i, i2);
        this.elements = elements;
        this.offset = offset;
    }

    @Override
    public T get(int i) {
        return this.elements[this.offset + i];
    }
}
