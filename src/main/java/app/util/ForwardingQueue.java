package app.util;

import java.util.NoSuchElementException;
import java.util.Queue;

/**
 * Queue that forwards its calls to the queue returned by {@link #delegate()}.
 */
public abstract class ForwardingQueue<E> extends ForwardingCollection<E> implements Queue<E> {
    @Override
    public boolean offer(E o) {
        return delegate().offer(o);
    }

    @Override
    public E poll() {
        return delegate().poll();
    }

    @Override
    public E remove() {
        return delegate().remove();
    }

    @Override
    public E peek() {
        return delegate().peek();
    }

    @Override
    public E element() {
        return delegate().element();
    }

    /**
     * Adds {@code o} through {@link #add}, returning false when {@link #add} throws an
     * {@link IllegalStateException}.
     */
    public boolean tryAdd(E o) {
        try {
            return add(o);
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Returns {@link #element()}, or null when it throws a {@link NoSuchElementException}.
     */
    public E elementOrNull() {
        try {
            return element();
        } catch (NoSuchElementException e) {
            return null;
        }
    }

    /**
     * Returns {@link #remove()}, or null when it throws a {@link NoSuchElementException}.
     */
    public E removeOrNull() {
        try {
            return remove();
        } catch (NoSuchElementException e) {
            return null;
        }
    }

    @Override
    public abstract Queue<E> delegate();
}
