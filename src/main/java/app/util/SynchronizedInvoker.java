/*
 * An event bus subscriber that serializes delivery: each invocation holds this subscriber's
 * monitor, so calls made through this subscriber never overlap.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SynchronizedInvoker extends EventBusSubscriber {
    public SynchronizedInvoker(EventBus eventBus, Object obj, Method method) {
        super(eventBus, obj, method, null);
    }
    /**
     * The runnable argument is ignored, and construction delegates to the three-argument form.
     */
    public SynchronizedInvoker(EventBus eventBus, Object obj, Method method, MethodInvokeRunnable methodInvokeRunnable) {
        this(eventBus, obj, method);
    }

    @Override // app.util.EventBusSubscriber
    public void invokeSubscriber(Object obj) throws InvocationTargetException {
        synchronized (this) {
            super.invokeSubscriber(obj);
        }
    }
}
