package app.util;

import java.util.Queue;

public class QueueThreadLocal extends ThreadLocal<Queue<PairIterator2>> {
    public QueueThreadLocal(PerThreadDispatcher dispatcher) {}

    @Override
    public Queue<PairIterator2> initialValue() {
        return QueueFactory.newQueue();
    }
}
