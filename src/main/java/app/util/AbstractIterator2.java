package app.util;

import java.util.NoSuchElementException;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An iterator whose subclasses compute each next element in {@link #computeNext()} and call
 * {@link #endOfData()} when there are no more.
 */
public abstract class AbstractIterator2<T> extends UnmodifiableIterator<T> {

    private static final int READY = 0;
    private static final int NOT_READY = 1;
    private static final int DONE = 2;
    private static final int FAILED = 3;

    private int state = NOT_READY;
    @NullableDecl
    private T next;

    public abstract T computeNext();

    /** Called by {@link #computeNext()} when no elements are left; its result is to be returned. */
    public final T endOfData() {
        state = DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        Preconditions6.checkState(state != FAILED);
        switch (state) {
            case DONE:
                return false;
            case READY:
                return true;
            default:
        }
        return tryToComputeNext();
    }

    private boolean tryToComputeNext() {
        state = FAILED;
        next = computeNext();
        if (state != DONE) {
            state = READY;
            return true;
        }
        return false;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = NOT_READY;
        T result = next;
        next = null;
        return result;
    }

    /** The element {@link #next()} would return, without moving on. */
    public final T peek() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return next;
    }
}
