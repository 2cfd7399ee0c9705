/*
 * Creates an empty ArrayDeque: unbounded, unsynchronized, and it rejects null elements.
 */
package app.util;

import java.util.ArrayDeque;
import java.util.Queue;

public final class QueueFactory {
    public static <E> Queue<E> newQueue() {
        return new ArrayDeque<>();
    }
}
