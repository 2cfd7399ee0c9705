/*
 * Runs a caller-supplied step over a fixed list of ClosingFuture inputs, either synchronously
 * through a ResultMapper2 or asynchronously through an AsyncLoader. Both paths set the running
 * flag and hand the step this runner plus a closer built from a fresh DeferredCloser. In a finally
 * block they pass that DeferredCloser to the supplied sequencer and clear the flag. getResult
 * reads a completed input's value and is accepted only while the flag is set and only for futures
 * in the dependencies list.
 */
package app.util;

import java.util.concurrent.ExecutionException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class AsyncRunner {
    public final ImmutableList<ClosingFuture<?>> dependencies;
    /**
     * Set only for the duration of executeSync or executeAsync; getResult checks it so that inputs
     * can be read only from inside the running step.
     */
    public volatile boolean running;

    public static Object runSync(AsyncRunner runner, ResultMapper2 transform, DeferredCloser sequencer) throws Exception {
        return runner.executeSync(transform, sequencer);
    }

    public static ClosingFutureCloser runAsync(AsyncRunner runner, AsyncLoader asyncFunction, DeferredCloser sequencer) throws Exception {
        return runner.executeAsync(asyncFunction, sequencer);
    }

    /**
     * Delegates to the single-argument constructor; the marker argument is not used.
     */
    public AsyncRunner(ImmutableList dependencies, SyntheticMarker marker) {
        this(dependencies);
    }

    public AsyncRunner(ImmutableList<ClosingFuture<?>> dependencies) {
        this.dependencies = Preconditions6.checkNotNull(dependencies);
    }

    /**
     * Rejects calls made outside a running step and futures not listed in dependencies, then reads
     * the finished value through the future's closer.
     */
    @NullableDecl
    public final <D> D getResult(ClosingFuture<D> closingFuture) throws ExecutionException {
        Preconditions6.checkState(this.running);
        Preconditions6.checkArgument(this.dependencies.contains(closingFuture));
        return (D) FutureUtils.getDone(ClosingFuture.getCloser(closingFuture));
    }

    @NullableDecl
    private <V> V executeSync(ResultMapper2<V> transform, DeferredCloser sequencer) throws Exception {
        this.running = true;
        DeferredCloser localCloser = new DeferredCloser(null);
        try {
            // The step registers resources on a closer built from localCloser, and localCloser is
            // handed to sequencer in the finally block whether compute returns or throws.
            return transform.compute(DeferredCloser.closerOf(localCloser), this);
        } finally {
            sequencer.closeWith(localCloser, DirectExecutor2.getInstance());
            this.running = false;
        }
    }

    private <V> ClosingFutureCloser<V> executeAsync(AsyncLoader<V> asyncFunction, DeferredCloser sequencer) throws Exception {
        this.running = true;
        DeferredCloser localCloser = new DeferredCloser(null);
        try {
            ClosingFuture<V> closingFuture = asyncFunction.load(DeferredCloser.closerOf(localCloser), this);
            // The returned future is linked into sequencer before localCloser is handed over, and
            // the caller gets that future's closer.
            ClosingFuture.subsumeInto(closingFuture, sequencer);
            return ClosingFuture.getCloser(closingFuture);
        } finally {
            sequencer.closeWith(localCloser, DirectExecutor2.getInstance());
            this.running = false;
        }
    }
}
