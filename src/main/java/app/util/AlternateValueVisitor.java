package app.util;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Puts every event and subscriber pair on one queue for all threads, then delivers what the queue holds. */
public final class AlternateValueVisitor extends ValueVisitor {
    public final Queue<ObjectDescriptorPair> queue = new ConcurrentLinkedQueue<>();

    public AlternateValueVisitor(AccessMarker marker) {
    }

    @Override
    public void serializeNodes(Object value, Iterator<EventBusSubscriber> context) {
        Preconditions6.checkNotNull(value);
        while (context.hasNext()) {
            this.queue.add(new ObjectDescriptorPair(value, context.next(), null));
        }
        ObjectDescriptorPair pair;
        while ((pair = this.queue.poll()) != null) {
            ObjectDescriptorPair.getDescriptor(pair).dispatch(ObjectDescriptorPair.getValue(pair));
        }
    }
}
