/*
 * Registry2 that keeps nothing. Writes, reset, clear and commit do nothing, getByKey returns null,
 * isEmpty always reports true, and getAll returns the same empty array.
 */
package app.util;

/**
 * A {@link Registry2} that always stores nothing.
 */
public final class NoOpCacheStore extends AbstractCacheStore implements Registry2 {
    /**
     * A single zero-length array shared by every getAll call; its length cannot change.
     */
    public static final CacheEntry4[] EMPTY_ENTRIES = {};

    @Override
    public Registry2 asCacheStore() {
        return this;
    }

    @Override
    public void reset() {

    }

    @Override
    public CacheEntry4 getByKey(CacheKey2 key) {
        return null;
    }

    @Override
    public void clear() {

    }

    @Override
    public void putAll(String cacheName, CacheEntry4[] records) {

    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void commit() {

    }

    @Override
    public CacheEntry4[] getAll(String cacheName) {
        return EMPTY_ENTRIES;
    }

}
