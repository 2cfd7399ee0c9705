/*
 * Iterator that drains a queue from front to back and ends once the queue is empty.
 */
package app.util;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Queue;

public class QueuedSupplier<T> extends AbstractIterator2<T> {
    public final Queue<T> queue;

    /**
     * Copies the arguments into a new ArrayDeque, which rejects null elements.
     */
    public QueuedSupplier(T... elements) {
        this.queue = new ArrayDeque<>(elements.length);
        Collections.addAll(this.queue, elements);
    }

    /**
     * Uses the given queue itself, so elements added to it later are still returned.
     */
    public QueuedSupplier(Queue<T> queue) {
        this.queue = Preconditions6.checkNotNull(queue);
    }

    @Override
    public T computeNext() {
        return this.queue.isEmpty() ? endOfData() : this.queue.remove();
    }
}
