/*
 * Base for read-only collections: every mutating Collection method is final and throws
 * UnsupportedOperationException, and subclasses supply contains, iterator and isPartialView.
 * toArray fills arrays through copyIntoArray, which walks the iterator. When the target is too
 * short and the subclass exposes a backing array, toArray copies a range of that array instead.
 * asImmutableList and serializedForm both build on toArray.
 */
package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@DoNotMock("Use ImmutableList.of or another implementation")
public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable, ImmutableValues<E> {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    public int backingArrayStart() {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isPartialView();

    @NullableDecl
    public Object[] backingArray() {
        return null;
    }

    /**
     * The default throws. toArray(T[]) calls backingArrayStart and backingArrayEnd only when
     * backingArray() is non-null, so a subclass that returns an array must override both.
     */
    public int backingArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(@NullableDecl Object obj);

    @Override
    public abstract ReadOnlyIterator<E> iterator();

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        Preconditions6.checkNotNull(array);
        int size = size();
        // Example: size 3 into a length-5 array writes elements 0 to 2 and sets slot 3 to null, as
        // the Collection.toArray contract asks. An exact-length array is filled in place, and an
        // empty collection's toArray() returns EMPTY_ARRAY itself.
        if (array.length < size) {
            Object[] backing = backingArray();
            if (backing != null) {
                return CollectionFactory.copyRange(backing, backingArrayStart(), backingArrayEnd(), array);
            }
            array = ArrayUtil.newArray(array, size);
        } else if (array.length > size) {
            array[size] = null;
        }
        copyIntoArray(array, 0);
        return array;
    }

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public ImmutableList<E> asImmutableList() {
        if (isEmpty()) {
            return ImmutableList.of();
        }
        return ImmutableList.construct(toArray());
    }

    /**
     * Returns the offset after the last element written; the caller must leave room for size()
     * elements starting at offset.
     */
    public int copyIntoArray(Object[] dst, int offset) {
        Iterator<E> iterator = iterator();
        while (iterator.hasNext()) {
            dst[offset] = iterator.next();
            offset++;
        }
        return offset;
    }

    public Object serializedForm() {
        return new SerializedList(toArray());
    }
}
