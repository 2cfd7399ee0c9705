/*
 * Runnable that delivers one event to a subscriber. If the subscriber method throws, the exception
 * it threw is passed to the bus's exception handler, together with a context built from this
 * subscriber and event.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;

public class MethodInvokeRunnable implements Runnable {
    public final EventBusSubscriber dispatcher;
    public final Object event;

    public MethodInvokeRunnable(EventBusSubscriber eventBusSubscriber, Object event) {
        this.dispatcher = eventBusSubscriber;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            this.dispatcher.invokeSubscriber(this.event);
        } catch (InvocationTargetException e) {
            // getCause unwraps the reflection wrapper, so the handler gets the subscriber's own
            // exception.
            EventBusSubscriber.getBus(this.dispatcher).dispatchException(e.getCause(), EventBusSubscriber.produceFor(this.dispatcher, this.event));
        }
    }
}
