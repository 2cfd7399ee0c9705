/*
 * Joins a collection of futures through EventDispatcher2 and, when handleAllCompleted fires, runs
 * one worker task built from either an AsyncCallable (FetchTask) or a Callable (CallableTask3),
 * each given the listener executor. The inputs' own values are thrown away in collectValue; the
 * worker produces the result. worker is dropped once output is done, and interruptTask interrupts
 * it only while it is still present.
 */
package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * 内部为了实现异步的操作
 */
public final class ExecutorFuture<V> extends EventDispatcher2<Object, V> {

    public AbstractAsyncTask worker;

    public static AbstractAsyncTask setWorker(ExecutorFuture<?> future, AbstractAsyncTask worker) {
        future.worker = worker;
        return worker;
    }

    public ExecutorFuture(
            ImmutableCollection<? extends ComputedFuture<?>> futures, boolean allMustSucceed, Executor listenerExecutor, AsyncCallable<V> asyncCallable) {
        super(futures, allMustSucceed, false);
        // worker is assigned before init() runs.
        worker = new FetchTask(this, asyncCallable, listenerExecutor);
        init();
    }

    /**
     * Left empty: per-input values are not kept, since the worker computes the output.
     */
    @Override
    public void collectValue(int index, @NullableDecl Object value) {

    }

    public ExecutorFuture(ImmutableCollection<? extends ComputedFuture<?>> futures,
                            boolean allMustSucceed, Executor listenerExecutor, Callable<V> callable) {
        super(futures, allMustSucceed, false);
        worker = new CallableTask3<V>(this, callable, listenerExecutor);
        init();
    }

    @Override
    public void handleAllCompleted()  {
        // Reading the field once into a local means the null check and the call act on the same
        // task even if releaseResources clears the field meanwhile.
        AbstractAsyncTask localTask = worker;
        if (localTask != null) {
            localTask.execute();
        }
    }

    @Override
    public void releaseResources(ReleaseReason reason) {
        super.releaseResources(reason);
        // Only OUTPUT_DONE drops the task; other reasons leave worker in place.
        if (reason == ReleaseReason.OUTPUT_DONE) {
            worker = null;
        }
    }

    @Override
    public void interruptTask() {
        AbstractAsyncTask localTask = worker;
        if (localTask != null) {
            localTask.interrupt();
        }
    }

}
