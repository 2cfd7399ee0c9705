package app.util;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One step of a pipeline: the future of its value, and the resources the step opened
 * ({@link #closeables}), which are closed once the pipeline has no more use for them. A step that a
 * later step takes in (subsumes) hands its resources on to that step's list.
 */
public final class ClosingFuture<V> {
    public final DeferredCloser closeables = new DeferredCloser(null);
    public final ClosingFutureCloser<V> future;
    public final AtomicBoolean subsumed = new AtomicBoolean();

    public ClosingFuture(ComputedFuture<V> future, AccessMarker marker) {
        this.future = new ClosingFutureCloser<V>(future);
    }

    /** The future of the step's value. */
    public static <V> ClosingFutureCloser<V> getCloser(ClosingFuture<V> future) {
        return future.future;
    }

    public static DeferredCloser closerOf(ClosingFuture<?> future) {
        return future.closeables;
    }

    /** Hands the step's resources on to {@code closer}; a step can be taken in only once. */
    public static void subsumeInto(ClosingFuture<?> future, DeferredCloser closer) {
        Preconditions6.checkState(future.subsumed.compareAndSet(false, true));
        closer.add(future.closeables, DirectExecutor2.instance());
    }
}
