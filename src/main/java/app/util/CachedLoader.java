/*
 * Lazily creates one value per integer index with the factory and keeps it in a weak-valued
 * concurrent map. The same index therefore returns the same value for as long as something else
 * still holds it.
 */
package app.util;

import com.google.common.collect.MapMaker;

import java.util.concurrent.ConcurrentMap;

/**
 * Pool that creates its entries on demand and stores them inside a concurrent map.
 */
public class CachedLoader<L> extends AbstractPool<L> {
    public final ConcurrentMap<Integer, L> cache;
    public final Factory<L> loader;
    public final int cacheLimit;

    public CachedLoader(int size, Factory<L> factory) {
        super(size);
        // If availableCount is -1, the size becomes Integer.MAX_VALUE and index checks are
        // skipped; otherwise, for example, availableCount 3 gives size 4, which allows indexes 0
        // to 3.
        int maxCacheSize = (availableCount == -1) ? Integer.MAX_VALUE : availableCount + 1;
        cacheLimit = maxCacheSize;
        loader = factory;
        cache = new MapMaker().weakValues().makeMap();
    }

    @Override
    public L get(int index) {
        if (cacheLimit != Integer.MAX_VALUE) {
            Preconditions6.checkElementIndex(index, size());
        }
        L lock = cache.get(index);
        if (lock != null) {
            return lock;
        }
        L created = loader.get();
        // putIfAbsent settles races: if another thread stored a value first, that value is
        // returned and the one just created is dropped.
        lock = cache.putIfAbsent(index, created);
        return ContextHolder2.firstNonNull(lock, created);
    }

    @Override
    public int size() {
        return cacheLimit;
    }

}
