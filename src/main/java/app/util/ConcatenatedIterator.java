/*
 * Iterates the elements of an Iterable over and over: when one pass ends, next asks the source for
 * a fresh iterator and continues from there. hasNext stays true as long as the source yields any
 * element, so only an empty source ends the iteration.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ConcatenatedIterator implements Iterator {
    public final Iterable source;
    public Iterator current;

    public ConcatenatedIterator(Iterable source) {
        this.source = source;
        this.current = IteratorSupport.emptyIterator();
    }

    @Override
    public boolean hasNext() {
        return this.current.hasNext() || source.iterator().hasNext();
    }

    @Override
    public Object next() {
        // Starts a new pass over the source once the current one is used up.
        if (!this.current.hasNext()) {
            this.current = source.iterator();
            if (!this.current.hasNext()) {
                throw new NoSuchElementException();
            }
        }

        return this.current.next();
    }

    @Override
    public void remove() {
        this.current.remove();
    }
}
