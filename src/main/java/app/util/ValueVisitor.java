/*
 * Abstract visitor with three factories: two build a new implementation on each call with a null
 * argument, and shared() returns SharedValueVisitor.getInstance().
 */
package app.util;

import java.util.Iterator;

public abstract class ValueVisitor {
    public static ValueVisitor createDefault() {
        return new EventDispatcher3(null);
    }

    public static ValueVisitor createAlternate() {
        return new AlternateValueVisitor(null);
    }

    public static ValueVisitor shared() {
        return SharedValueVisitor.getInstance();
    }

    public abstract void serializeNodes(Object value, Iterator<EventBusSubscriber> context);
}
