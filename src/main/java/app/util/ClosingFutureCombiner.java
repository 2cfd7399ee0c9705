package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.util.concurrent.Executor;

/**
 * Helper class to assist with the creation of a combined {@link ClosingFuture} output based on a
 * collection of input {@code ClosingFuture} objects.
 */
@DoNotMock("Use ClosingFuture.whenAllSucceed() or .whenAllComplete() instead.")
public class ClosingFutureCombiner {
    public static final Function5<ClosingFuture<?>, ClosingFutureCloser<?>> fallbacks = new TransformFunction();

    public final DeferredCloser closer = new DeferredCloser(null);
    public final boolean allMustSucceed;
    public final ImmutableList<ClosingFuture<?>> futures;

    public ClosingFutureCombiner(boolean allMustSucceed, Iterable futures, AccessMarker marker) {
        this(allMustSucceed, futures);
    }

    public static DeferredCloser getCloser(ClosingFutureCombiner self) {
        return self.closer;
    }

    public ClosingFutureCombiner(boolean allMustSucceed, Iterable<? extends ClosingFuture<?>> futures) {
        this.allMustSucceed = allMustSucceed;
        this.futures = ImmutableList.copyOf(futures);
        for (ClosingFuture<?> future : futures) {
            ClosingFuture.subsumeInto(future, this.closer);
        }
    }

    /**
     * Returns a {@code ClosingFuture<V>} derived from applying a {@link ResultMapper2} to the
     * combination of {@code ClosingFutures}.
     */
    public <V> ClosingFuture<V> callAsync(ResultMapper2<V> resultMapper, Executor executor) {
        CallableTask task = new CallableTask(this, resultMapper);
        ClosingFuture<V> future = new ClosingFuture<>(combinedFuture().callAsync(task, executor), null);
        ClosingFuture.closerOf(future).add(closer, DirectExecutor2.instance());
        return future;
    }

    /**
     * Returns a {@code ClosingFuture<V>} derived from applying a {@link AsyncLoader} to the
     * combination of {@code ClosingFutures}.
     */
    public <V> ClosingFuture<V> callSync(AsyncLoader<V> asyncFunction, Executor executor) {
        CombinedCallable callable =
                new CombinedCallable(
                        this,
                        asyncFunction
                );
        ClosingFuture<V> future =
                new ClosingFuture<>(combinedFuture().call(callable, executor), null);
        ClosingFuture.closerOf(future).add(closer, DirectExecutor2.instance());
        return future;
    }

    private FutureCombiner<Object> combinedFuture() {
        return allMustSucceed
                ? Futures.whenAllSucceed(closingFutures())
                : Futures.whenAllComplete(closingFutures());
    }

    private ImmutableList<ClosingFutureCloser<?>> closingFutures() {
        return FluentIterable.from(futures).transform(fallbacks).toImmutableList();
    }
}
