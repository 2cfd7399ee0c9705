package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Makes futures that are already done. */
public final class Futures {

    private Futures() {
    }

    /** A future that already holds the value. */
    public static <V> ComputedFuture<V> immediateFuture(@NullableDecl V value) {
        SettableFuture<V> future = SettableFuture.create();
        future.setResult(value);
        return future;
    }

    /** Combines the futures; the combined step runs only if all of them succeed. */
    public static <V> FutureCombiner<V> whenAllSucceed(Iterable<? extends ComputedFuture<? extends V>> futures) {
        return new FutureCombiner<V>(true, ImmutableList.<ComputedFuture<? extends V>>copyOf(futures));
    }

    /** Combines the futures; the combined step runs once all of them are done, failed or not. */
    public static <V> FutureCombiner<V> whenAllComplete(Iterable<? extends ComputedFuture<? extends V>> futures) {
        return new FutureCombiner<V>(false, ImmutableList.<ComputedFuture<? extends V>>copyOf(futures));
    }
}
