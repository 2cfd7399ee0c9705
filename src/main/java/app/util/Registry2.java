/*
 * Contract for a cache of CacheEntry4 values looked up by key or grouped by name, with commit,
 * clear and reset.
 */
package app.util;

public interface Registry2 {

    CacheEntry4 getByKey(CacheKey2 key);

    CacheEntry4[] getAll(String name);

    void putAll(String name, CacheEntry4[] entries);

    void commit();

    void clear();

    void reset();
}
