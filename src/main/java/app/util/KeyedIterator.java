/*
 * Adapts one iterator into another: hasNext and remove go straight to the backing iterator, while
 * next passes each backing element through the subclass's transform, one element per call.
 */
package app.util;

import java.util.Iterator;

/** An iterator whose elements are those of another iterator passed through {@link #transform}. */
public abstract class KeyedIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> backingIterator;

    public KeyedIterator(Iterator<? extends F> backingIterator) {
        this.backingIterator = Preconditions6.checkNotNull(backingIterator);
    }

    public abstract T transform(F from);

    @Override
    public final boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public final T next() {
        return transform(backingIterator.next());
    }

    @Override
    public final void remove() {
        // Removal follows the backing iterator's own rules, including whether it supports remove
        // at all.
        backingIterator.remove();
    }
}
