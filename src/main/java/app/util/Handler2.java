package app.util;

/**
 * Listens to the state changes of a service. Each method does nothing unless overridden.
 */
public abstract class Handler2 {

    /** The service is starting. */
    public void starting() {
    }

    /** The service has started and is running. */
    public void dispatch() {
    }

    /** The service is stopping; it was in the given state. */
    public void process(Payload state) {
    }

    /** The service has terminated; it was in the given state. */
    public void handle(Payload from) {
    }

    /** The service failed while in the given state. */
    public void onFailure(Payload from, Throwable failure) {
    }
}
