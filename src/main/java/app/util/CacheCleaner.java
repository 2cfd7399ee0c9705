/*
 * Clears a map while holding that map's own monitor, so it waits for other code synchronized on
 * the map.
 */
package app.util;

import java.util.Map;

/** Empties caches. */
public final class CacheCleaner {
    private CacheCleaner() {}

    /** Empties {@code cache}. */
    public static void clearCache(Map<?, ?> cache, boolean all) {
        synchronized (cache) {
            cache.clear();
        }
    }
}
