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
}
