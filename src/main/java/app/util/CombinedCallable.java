package app.util;

/**
 * The step of a closing-future combiner whose result is another closing future: once the inputs are
 * done it runs the loader, reading the inputs through a runner, and gives the loader's future.
 */
public final class CombinedCallable<V> implements AsyncCallable<V> {
    public final ClosingFutureCombiner combiner;
    public final AsyncLoader<V> loader;

    public CombinedCallable(ClosingFutureCombiner combiner, AsyncLoader<V> loader) {
        this.combiner = combiner;
        this.loader = loader;
    }

    @Override
    public ComputedFuture<V> callAsync() throws Exception {
        return AsyncRunner.runAsync(new AsyncRunner(combiner.futures, null), loader, ClosingFutureCombiner.getCloser(combiner));
    }

    @Override
    public String toString() {
        return loader.toString();
    }
}
