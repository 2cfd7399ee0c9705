package app.util;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/** Iterates over the values of one key of a map-based multimap; removing a value updates the multimap. */
public class WrappedIterator implements Iterator {
    public final WrappedCollection owner;
    public final Iterator delegateIterator;
    public final Collection originalDelegate;

    public WrappedIterator(WrappedCollection owner) {
        this(owner, owner.delegate.iterator());
    }

    public WrappedIterator(WrappedCollection owner, Iterator delegateIterator) {
        this.owner = owner;
        this.originalDelegate = owner.delegate;
        this.delegateIterator = delegateIterator;
    }

    /** The values were replaced under this iterator (the key was removed and added again). */
    public void validateIterator() {
        this.owner.refreshIfNeeded();
        if (this.owner.delegate != this.originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        validateIterator();
        return this.delegateIterator.hasNext();
    }

    @Override
    public Object next() {
        validateIterator();
        return this.delegateIterator.next();
    }

    @Override
    public void remove() {
        this.delegateIterator.remove();
        MultiMapOwner.decrementSize(this.owner.map);
        this.owner.removeIfEmpty();
    }
}
