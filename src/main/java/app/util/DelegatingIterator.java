/*
 * Forwards hasNext, next and remove to the iterator returned by delegate(). Subclasses supply that
 * iterator, and it is fetched again on every call.
 */
package app.util;

import java.util.Iterator;

public abstract class DelegatingIterator<T> extends ForwardingObject implements Iterator<T> {

    @Override
    public abstract Iterator<T> delegate();

    @Override
    public boolean hasNext() {
        return delegate().hasNext();
    }

    @Override
    public T next() {
        return delegate().next();
    }

    @Override
    public void remove() {
        delegate().remove();
    }
}
