/*
 * Iterates outward from one start element: next removes the head of a FIFO queue, appends whatever
 * the mapper expands it into, and returns it, while peek shows the head without expanding it.
 * Iteration ends when the queue is empty. ArrayDeque refuses null, so a null start element fails
 * in the constructor.
 */
package app.util;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A queue-based iterator that adds the expansion of each element it returns.
 */

public final class QueueIterator2 extends AbstractIterator implements PeekingIterator2{

    public final ElementMapper mapper;
    public final Queue queue = new ArrayDeque<>();

    public QueueIterator2 (ElementMapper mapper, Object t) {
        this.mapper = mapper;
        queue.add(t);
    }

    @Override public boolean hasNext () {
        return !queue.isEmpty();
    }

    @Override public Object peek () {
        return queue.element();
    }

    @Override public Object next () {
        Object next = queue. remove();
        ArrayUtils2.addAll(queue, mapper. expand(next));
        return next;
    }
}
