package app.util;

import java.util.Iterator;

/** Hands the event to each subscriber at once, on the posting thread's call. */
public final class SharedValueVisitor extends ValueVisitor {
    private static final SharedValueVisitor INSTANCE = new SharedValueVisitor();

    public static SharedValueVisitor getInstance() {
        return INSTANCE;
    }

    @Override
    public void serializeNodes(Object value, Iterator<EventBusSubscriber> context) {
        Preconditions6.checkNotNull(value);
        while (context.hasNext()) {
            context.next().dispatch(value);
        }
    }
}
