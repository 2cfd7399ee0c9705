/*
 * Declares a cache entry that holds its key, hash, value reference, access time and write time,
 * and links to other entries. It has a single next link, plus previous and next links in two
 * separate queues, one ordered by access and one by write.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface CacheEntry<K, V> {
    long getAccessTime();

    int getHash();

    @NullableDecl
    K getKey();

    @NullableDecl
    CacheEntry<K, V> getNext();

    CacheEntry<K, V> getNextInAccessQueue();

    CacheEntry<K, V> getNextInWriteQueue();

    CacheEntry<K, V> getPreviousInAccessQueue();

    CacheEntry<K, V> getPreviousInWriteQueue();

    ValueReference<K, V> getValueReference();

    long getWriteTime();

    void setAccessTime(long time);

    void setNextInAccessQueue(CacheEntry<K, V> cacheEntry);

    void setNextInWriteQueue(CacheEntry<K, V> cacheEntry);

    void setPreviousInAccessQueue(CacheEntry<K, V> cacheEntry);

    void setPreviousInWriteQueue(CacheEntry<K, V> cacheEntry);

    void setValueReference(ValueReference<K, V> valueReference);

    void setWriteTime(long time);
}
