/*
 * Gives each thread its own PairIterator2 queue, created by QueueFactory the first time that
 * thread calls get.
 */
package app.util;

import java.util.Queue;

public class QueueThreadLocal extends ThreadLocal<Queue<PairIterator2>> {
    public QueueThreadLocal(EventDispatcher3 dispatcher) {}

    @Override
    public Queue<PairIterator2> initialValue() {
        return QueueFactory.newQueue();
    }
}
