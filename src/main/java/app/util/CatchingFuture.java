/*
 * Ties the catching-future base to a Function2 fallback: applyFallback hands the caught exception
 * to the fallback and returns its result, which may be null, and setResult stores a value through
 * setValue.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CatchingFuture<V, X extends Throwable> extends AbstractCatchingFuture<V, X, Function2<? super X, ? extends V>, V> {
    public CatchingFuture(ComputedFuture<? extends V> listenableFuture, Class<X> cls, Function2<? super X, ? extends V> fallback) {
        super(listenableFuture, cls, fallback);
    }

    @Override
    @NullableDecl
    public V applyFallback(Function2<? super X, ? extends V> fallback, X exception) throws Exception {
        return fallback.apply(exception);
    }

    @Override
    public void setResult(@NullableDecl V v) {
        setValue(v);
    }
}
