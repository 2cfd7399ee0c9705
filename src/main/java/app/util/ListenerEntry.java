package app.util;

import java.util.concurrent.Executor;
import java.util.logging.Level;

/** A cancellation listener of a scope, with the executor it runs on. */
public final class ListenerEntry implements Runnable {
    public final Executor executor;
    public final EventListener3 listener;
    public final CallScope context;

    public ListenerEntry(Executor executor, EventListener3 listener, CallScope context) {
        this.executor = executor;
        this.listener = listener;
        this.context = context;
    }

    public static CallScope scopeOf(ListenerEntry entry) {
        return entry.context;
    }

    /** Hands the listener to its executor; an executor that refuses is logged. */
    public void deliver() {
        try {
            executor.execute(this);
        } catch (Throwable t) {
            CallScope.LOGGER.log(Level.INFO, t.toString(), t);
        }
    }

    @Override
    public void run() {
        listener.onEvent(context);
    }
}
