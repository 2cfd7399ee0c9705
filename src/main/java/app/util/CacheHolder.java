package app.util;

import java.util.Map;

/** Holds a cache that is dropped when the work that filled it fails. */
public final class CacheHolder {
    public final Map<?, ?> cache;

    public CacheHolder(Map<?, ?> cache) {
        this.cache = cache;
    }

    public static Map<?, ?> unwrap(CacheHolder holder) {
        return holder.cache;
    }
}
