/*
 * Holds the four parts of one reflective event call: the EventBus, the object whose method runs,
 * the argument passed and the Method itself. All four are final and pass through
 * Preconditions6.checkNotNull in the constructor, and the getters return them unchanged.
 */
package app.util;

import java.lang.reflect.Method;

public class ReflectiveCall {
    public final Object argument;
    public final EventBus target;
    public final Object receiver;
    public final Method method;

    public ReflectiveCall(EventBus eventBus, Object object, Object object2, Method method) {
        this.target = Preconditions6.checkNotNull(eventBus);
        this.receiver = Preconditions6.checkNotNull(object);
        this.argument = Preconditions6.checkNotNull(object2);
        this.method = Preconditions6.checkNotNull(method);
    }

    public EventBus getTarget() {
        return this.target;
    }

    public Object getReceiver() {
        Object object = this.receiver;
        return object;
    }

    public Object getArgument() {
        Object object = this.argument;
        return object;
    }

    public Method getMethod() {
        Method method = this.method;
        return method;
    }
}
