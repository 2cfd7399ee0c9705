package app.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** A cache that computes each missing value through its loader and keeps it for later calls. */
public final class LoadingCache<K, V> {
    public final ConcurrentMap<K, V> values = new ConcurrentHashMap<>();
    public final Loader<? super K, ? extends V> loader;

    public LoadingCache(Loader<? super K, ? extends V> loader) {
        this.loader = Preconditions6.checkNotNull(loader);
    }

    /** The kept value of the key, loaded first if there is none; a loader's exception comes wrapped. */
    public V getUnchecked(K key) {
        V value = this.values.get(key);
        if (value != null) {
            return value;
        }
        try {
            value = this.loader.load(key);
        } catch (Exception e) {
            throw new UncheckedFailure(e);
        }
        V kept = this.values.putIfAbsent(key, value);
        return kept != null ? kept : value;
    }
}
