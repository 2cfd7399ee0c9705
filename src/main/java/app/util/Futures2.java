/*
 * Turns a plain Future into a ComputedFuture. A future that already is a ComputedFuture is
 * returned as it is, so it never gets a second adapter layer.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class Futures2 {
    public static <V> ComputedFuture<V> wrap(Future<V> future) {
        if (future instanceof ComputedFuture) {
            return (ComputedFuture<V>) future;
        }
        ListenableFutureAdapter<V> adapter = new ListenableFutureAdapter<>(future);
        return adapter;
    }

    public static <V> ComputedFuture<V> wrap(Future<V> future, Executor executor) {
        // The executor is checked before the instanceof test, so a null executor fails even when
        // the future needs no wrapping.
        Checks.checkNotNull(executor);
        if (future instanceof ComputedFuture) {
            return (ComputedFuture<V>) future;
        }
        ListenableFutureAdapter<V> adapter = new ListenableFutureAdapter<>(future, executor);
        return adapter;
    }
}
