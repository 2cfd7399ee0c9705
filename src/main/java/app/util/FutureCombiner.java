package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Makes one future from several: its step runs on the executor once every input is done
 * ({@link Futures#whenAllSucceed}: fails instead with the first input that fails).
 */
public final class FutureCombiner<V> {
    public final boolean allMustSucceed;
    public final ImmutableList<ComputedFuture<? extends V>> futures;

    public FutureCombiner(boolean allMustSucceed, ImmutableList<ComputedFuture<? extends V>> futures) {
        this.allMustSucceed = allMustSucceed;
        this.futures = futures;
    }

    /** The output is the result of the future that {@code combiner} gives. */
    public <C> ComputedFuture<C> callAsync(AsyncCallable<C> combiner, Executor executor) {
        return new ExecutorFuture<C>(futures, allMustSucceed, executor, combiner);
    }

    public <C> ComputedFuture<C> call(Callable<C> combiner, Executor executor) {
        return new ExecutorFuture<C>(futures, allMustSucceed, executor, combiner);
    }
}
