/*
 * Wraps another loader so that reloads run on the given executor, while single and bulk loads run
 * directly on the caller's thread through the wrapped loader.
 */
package app.util;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** A loader that reloads on an executor; loading itself stays with the given loader. */
public final class ExecutorLoader<K, V> extends Loader<K, V> {
    public final Loader<K, V> loader;
    public final Executor executor;

    public ExecutorLoader(Loader<K, V> loader, Executor executor) {
        this.loader = loader;
        this.executor = executor;
    }

    @Override
    public V load(K key) throws Exception {
        return this.loader.load(key);
    }

    @Override
    public ComputedFuture<V> reload(final K key, final V oldValue) throws Exception {
        // The task blocks on the wrapped loader's reload future, so an executor thread waits for
        // that result or its exception; the caller gets the task itself as the future.
        ListenableTask<V> task = ListenableTask.fromCallable(new Callable<V>() {
            @Override
            public V call() throws Exception {
                return loader.reload(key, oldValue).get();
            }
        });
        this.executor.execute(task);
        return task;
    }

    @Override
    public Map<K, V> loadAll(Iterable<? extends K> keys) throws Exception {
        return this.loader.loadAll(keys);
    }
}
