/*
 * Keeps one peeking iterator per non-empty source in a priority queue ordered through the given
 * comparator. next removes the first iterator, takes its element, and puts it back only if it has
 * more, so an empty queue means every source is used up. Calling next then makes queue.remove
 * throw NoSuchElementException.
 */
package app.util;

import java.util.Comparator;
import java.util.Iterator;
import java.util.PriorityQueue;

/** The elements of sorted iterators, merged into one sorted run (the iterator with the least head goes first). */
public class MergedIterator<T> extends ReadOnlyIterator<T> {
    public final PriorityQueue<PeekingIterator2<T>> queue;

    public MergedIterator(Iterable<? extends Iterator<? extends T>> iterators, Comparator<? super T> comparator) {
        this.queue = new PriorityQueue<PeekingIterator2<T>>(2, new PeekingComparator(this, comparator));
        for (Iterator<? extends T> iterator : iterators) {
            if (iterator.hasNext()) {
                this.queue.add(IteratorSupport.peekingIterator(iterator));
            }
        }
    }

    @Override
    public boolean hasNext() {
        return !this.queue.isEmpty();
    }

    @Override
    public T next() {
        PeekingIterator2<T> nextIter = this.queue.remove();
        T next = nextIter.next();
        if (nextIter.hasNext()) {
            this.queue.add(nextIter);
        }
        return next;
    }
}
