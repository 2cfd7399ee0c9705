package app.util;

/** A call waiting for its transport; its dispatcher starts it once one is there. */
public class DispatchRequest {
    /** Starts waiting calls. */
    public interface Dispatcher {
        void dispatch(DispatchRequest request);
    }

    public final Dispatcher dispatcher;

    public DispatchRequest(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
