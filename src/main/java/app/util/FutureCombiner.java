package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Makes one future from several: its step runs on the executor once every input is done
 * ({@link Futures#whenAllSucceed}: fails instead with the first input that fails). As the closing-future
 * combiner reads it, {@code callAsync} takes the step that computes the value and {@code call} the step
 * that gives a future of it.
 */
public final class FutureCombiner<V> {
    public final boolean allMustSucceed;
    public final ImmutableList<ComputedFuture<? extends V>> futures;

    public FutureCombiner(boolean allMustSucceed, ImmutableList<ComputedFuture<? extends V>> futures) {
        this.allMustSucceed = allMustSucceed;
        this.futures = futures;
    }

    public <C> ComputedFuture<C> callAsync(Callable<C> combiner, Executor executor) {
        return new ExecutorFuture<C>(futures, allMustSucceed, executor, combiner);
    }

    /** The output is the result of the future that {@code combiner} gives. */
    public <C> ComputedFuture<C> call(AsyncCallable<C> combiner, Executor executor) {
        return new ExecutorFuture<C>(futures, allMustSucceed, executor, combiner);
    }
}
