package app.util;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * A stream that can be retried: the steps done to it are recorded and replayed on each new
 * attempt; its listener is told the outcome once.
 */
public abstract class EventRegistry<ReqT> implements StateHandler {
    /** Receives the outcome of the stream. */
    public interface Dispatcher {
        void dispatch(RpcStatus status, ResponseInfo info, TypedBundle trailers);
    }

    public final Executor callExecutor;
    public final Dispatcher dispatcher;
    public volatile boolean busy;

    public EventRegistry(Executor callExecutor, Dispatcher dispatcher) {
        this.callExecutor = callExecutor;
        this.dispatcher = dispatcher;
    }

    public static Executor executorOf(EventRegistry<?> stream) {
        return stream.callExecutor;
    }

    public static void setBusy(EventRegistry<?> stream, boolean busy) {
        stream.busy = busy;
    }

    public static Dispatcher getDispatcher(EventRegistry<?> stream) {
        return stream.dispatcher;
    }

    /** Replays the recorded steps on {@code attempt}. */
    public static void fire(List<? extends Writer2> steps, EntryState attempt) {
        for (Writer2 step : steps) {
            step.runWith(attempt);
        }
    }
}
