package app.util;

import java.util.Iterator;
import java.util.Queue;

public final class EventDispatcher3 extends ValueVisitor {
    public final ThreadLocal<Queue<PairIterator2>> queues =
            new QueueThreadLocal(this);
    public final ThreadLocal<Boolean> dispatching =
            new BooleanThreadLocal(this);

    public EventDispatcher3() {}

    public EventDispatcher3(AccessMarker token) {
        this();
    }

    @Override
    public void serializeNodes(Object event, Iterator<EventBusSubscriber> subscribers) {
        Preconditions6.requireNonNull(event);
        Preconditions6.requireNonNull(subscribers);

        // locate the event queue for the current thread; insert the newly-received event
        final Queue<PairIterator2> eventQueue =
                queues.get();

        // to which we can pair the newly-received subscribers
        eventQueue.offer(new PairIterator2(event, subscribers, null));

        // if the queue is being dispatched, there is no reason to process it: the existing
        // dispatch action call will handle the pairing
        if (!dispatching.get()) {
            dispatching.set(true);
            try {
                // now, process the queue looking for valid pairs to dispatch
                PairIterator2 iter;
                while (null != (iter = eventQueue.poll())) {
                    while (PairIterator2.getIterator(iter).hasNext()) {
                        ((EventBusSubscriber) PairIterator2.getIterator(iter).next()).dispatch(PairIterator2.getValue(iter));
                    }
                }
            }
            finally {
                dispatching.remove();
                queues.remove();
            }
        }
    }
}
