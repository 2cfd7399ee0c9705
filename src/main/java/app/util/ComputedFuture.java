package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners once its result is set. */
public interface ComputedFuture<V> extends Future<V> {

    /** Runs the listener on the executor once this future is done (at once if it already is). */
    void addListener(Runnable listener, Executor executor);
}
