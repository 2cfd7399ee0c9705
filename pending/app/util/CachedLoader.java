package app.util;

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
        int maxCacheSize = (maxIndex == -1) ? Integer.MAX_VALUE : maxIndex + 1;
        cacheLimit = maxCacheSize;
        loader = factory;
        cache = new CacheMapBuilder().weakValues().makeMap();
    }

    @Override
    public L getOrLoad(int index) {
        if (cacheLimit != Integer.MAX_VALUE) {
            Preconditions6.checkElementIndex(index, maxSize());
        }
        L lock = cache.get(index);
        if (lock != null) {
            return lock;
        }
        L created = loader.get();
        lock = cache.putIfAbsent(index, created);
        return ContextHolder2.firstNonNull(lock, created);
    }

    @Override
    public int maxSize() {
        return cacheLimit;
    }

}
