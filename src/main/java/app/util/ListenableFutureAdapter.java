/*
 * Wraps a plain Future so that listeners can be attached to it, forwarding Future calls to the
 * wrapped future. On the first addListener, the registered listeners run at once if the future is
 * already done. Otherwise a CloseTask3 is handed to the executor, which by default is a shared
 * cached pool of daemon threads. The started flag makes this choice happen once per adapter; later
 * calls only register with listeners.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

public class ListenableFutureAdapter<V> extends ForwardingFuture<V> implements ComputedFuture<V> {
    /**
     * Daemon threads keep this pool from stopping the JVM from exiting.
     */
    public static final ThreadFactory threadFactory = 
        new ThreadFactoryBuilder()
            .setDaemon(true)
            .setNameFormat(PairCipher.decode("",
                    (short) (MaskSeed.value() ^ 0xffff806f), (short) (MaskSeed.value() ^ 0xffffb186)))
            .build();
    public static final Executor defaultExecutor = Executors
            .newCachedThreadPool(threadFactory);

    public final ExecutionList listeners = new ExecutionList();
    /**
     * Set to true by the first addListener call and never reset.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);

    public final Future<V> future;

    public final Executor executor;

    /**
     * Static accessors that take a raw-typed adapter and return its fields.
     */
    public static ExecutionList listenersOf(ListenableFutureAdapter adapter) {
        return adapter.listeners;
    }

    public static Future futureOf(ListenableFutureAdapter adapter) {
        return adapter.future;
    }

    public ListenableFutureAdapter(Future<V> future, Executor executor) {
        this.future = Preconditions6.checkNotNull(future);
        this.executor = Preconditions6.checkNotNull(executor);
    }

    public ListenableFutureAdapter(Future<V> future) {
        this(future, defaultExecutor);
    }

    @Override
    public Future<V> delegate() {
        return future;
    }

    @Override
    public void addListener(Runnable listener, Executor exec) {
        listeners.addListener(listener, exec);
        // compareAndSet lets exactly one caller, concurrent ones included, take this branch; the
        // listener is added first so that it is already registered when execution starts.
        if (started.compareAndSet(false, true)) {
            if (future.isDone()) {
                listeners.execute();
            } else {
                // The task is submitted to the adapter's executor, so the caller does not wait for
                // the future here.
                executor.execute(new CloseTask3(this));
            }
        }
    }
}
