package app.util;

import java.util.Iterator;

/**
 * Iterator base whose {@link #remove()} is not supported.
 */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {

    /**
     * {@inheritDoc}
     *
     * <p>The default implementation always throws
     * {@link UnsupportedOperationException}.
     * @throws UnsupportedOperationException {@inheritDoc}
     */
    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
