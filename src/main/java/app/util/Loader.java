/*
 * Abstract key-to-value loader, with factory methods that wrap a function, a supplier, or another
 * loader paired with an executor. Subclasses must implement load. By default reload calls load
 * again on the calling thread and wraps the value in an already-completed future; loadAll throws
 * unless it is overridden.
 */
package app.util;

import com.google.errorprone.annotations.CheckReturnValue;

import java.util.Map;
import java.util.concurrent.Executor;

public abstract class Loader<K, V> {
    public abstract V load(K key) throws Exception;

    public ComputedFuture<V> reload(K key, V oldValue) throws Exception {
        Preconditions6.checkNotNull(key);
        Preconditions6.checkNotNull(oldValue);
        // An exception from load is thrown by reload itself, not stored in the returned future;
        // oldValue is only null-checked.
        return Futures.immediateFuture(load(key));
    }

    public Map<K, V> loadAll(Iterable<? extends K> keys) throws Exception {
        throw new UnsupportedOp();
    }

    @CheckReturnValue
    public static <K, V> Loader<K, V> fromFunction(
            final Function5<K, V> function) {
        return new FunctionAdapter4<>(function);
    }

    @CheckReturnValue
    public static <V> Loader<Object, V> fromSupplier(
            final Factory<V> supplier) {
        return new SupplierFunction2<V>(supplier);
    }

    @CheckReturnValue
    public static <K, V> Loader<K, V> withExecutor(
            final Loader<K, V> loader, final Executor executor) {
        Preconditions6.checkNotNull(loader);
        Preconditions6.checkNotNull(executor);
        return new ExecutorLoader(loader, executor);
    }
}
