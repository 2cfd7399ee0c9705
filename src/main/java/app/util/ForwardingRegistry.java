package app.util;

/**
 * Read-only view of another registry: getByKey and getAll pass straight to the delegate, while
 * putAll, commit, reset and clear do nothing, so the delegate is never changed through this
 * wrapper.
 */
public final class ForwardingRegistry implements Registry2 {
    public final Registry2 delegate;

    public ForwardingRegistry(Registry2 registry2) {
        this.delegate = registry2;
    }

    @Override
    public CacheEntry4 getByKey(CacheKey2 cacheKey) {
        return this.delegate.getByKey(cacheKey);
    }

    @Override
    public void putAll(String str, CacheEntry4[] trackingCacheEntryArr) {
    }

    @Override
    public void commit() {
    }

    @Override
    public CacheEntry4[] getAll(String str) {
        return this.delegate.getAll(str);
    }

    @Override
    public void reset() {
    }

    @Override
    public void clear() {
    }
}
