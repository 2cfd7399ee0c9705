/*
 * Iterator that yields a seed value and then each successor computeNext derives from the previous
 * one, stopping at the first null.
 */
package app.util;

import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class SuccessorIterator<T> extends AbstractIterator<T> {
    @NullableDecl
    public T current;

    public SuccessorIterator( @NullableDecl final T current ) {
        this.current = current;
    }

    @Override public final boolean hasNext() {
        return current != null;
    }

    @Override public final T next() {
        if (!hasNext()) { throw new NoSuchElementException(); }
        // The finally block advances current only after the return value has been taken. next
        // therefore returns the old element, and computeNext runs once per call. A null seed gives
        // an empty iterator.
        try {
            return current;
        } finally {
            current = computeNext(current);
        }
    }

    @NullableDecl
    public abstract T computeNext( final T t );


}
