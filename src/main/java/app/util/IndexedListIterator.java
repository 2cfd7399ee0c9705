/*
 * Moves one cursor forwards and backwards over a fixed number of positions and fetches each
 * element through the subclass's get. The cursor sits between elements: next reads at the cursor
 * and then advances, while previous steps back and then reads.
 */
package app.util;

import java.util.NoSuchElementException;

/** A read-only list iterator over positions {@code [0, size)} whose elements come from {@link #get(int)}. */
public abstract class IndexedListIterator<E> extends ReadOnlyListIterator<E> {
    private final int size;
    private int position;

    public IndexedListIterator(int size) {
        this(size, 0);
    }

    public IndexedListIterator(int size, int position) {
        // The start may equal size, which puts the cursor after the last element so that iteration
        // can run backwards with previous.
        Preconditions6.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    public abstract E get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at the start.
        return position - 1;
    }
}
