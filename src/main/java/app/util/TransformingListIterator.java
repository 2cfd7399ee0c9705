/*
 * Wraps a list iterator and passes each element returned by next or previous through the
 * subclass's transform. Position, indexes and removal go straight to the backing iterator. set and
 * add always throw UnsupportedOperationException.
 */
package app.util;

import java.util.ListIterator;

/** A list iterator that hands out each element of another list iterator through {@link #transform}. */
public abstract class TransformingListIterator implements ListIterator {
    public final ListIterator backingIterator;

    public TransformingListIterator(ListIterator backingIterator) {
        this.backingIterator = Preconditions6.checkNotNull(backingIterator);
    }

    /**
     * transform runs on every step, so moving back and forth over one element calls it again each
     * time.
     */
    public abstract Object transform(Object from);

    @Override
    public boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public Object next() {
        return transform(backingIterator.next());
    }

    @Override
    public boolean hasPrevious() {
        return backingIterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return transform(backingIterator.previous());
    }

    @Override
    public int nextIndex() {
        // Indexes are not affected by the transform, so they match the backing iterator's.
        return backingIterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return backingIterator.previousIndex();
    }

    @Override
    public void remove() {
        // Follows the backing iterator's rules, including the need for a preceding next or
        // previous.
        backingIterator.remove();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
