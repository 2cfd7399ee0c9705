/*
 * A cache entry that extends MapEntry with a timestamp and two queue links, and overrides the
 * write-time and queue getters and setters to read and write them. The links start at
 * SetWrapper2.emptyEntry() rather than null, and the time is Long.MAX_VALUE until setWriteTime is
 * called.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class LinkedEntry<K, V> extends MapEntry<K, V> {
    /**
     * It is volatile so that a time set by one thread is visible to another thread reading it
     * without a lock.
     */
    public volatile long accessTime = Long.MAX_VALUE;
    public CacheEntry<K, V> previousInAccessOrder;
    public CacheEntry<K, V> nextInAccessOrder;

    public LinkedEntry(K key, int hash, @NullableDecl CacheEntry<K, V> next) {
        super(key, hash, next);
        this.previousInAccessOrder = SetWrapper2.emptyEntry();
        this.nextInAccessOrder = SetWrapper2.emptyEntry();
    }

    @Override
    public long getWriteTime() {
        return this.accessTime;
    }

    @Override
    public void setWriteTime(long time) {
        this.accessTime = time;
    }

    @Override
    public CacheEntry<K, V> getPreviousInWriteQueue() {
        return this.previousInAccessOrder;
    }

    @Override
    public void setPreviousInWriteQueue(CacheEntry<K, V> previous) {
        this.previousInAccessOrder = previous;
    }

    @Override
    public CacheEntry<K, V> getNextInAccessQueueLink() {
        return this.nextInAccessOrder;
    }

    @Override
    public void setNextInAccessQueueLink(CacheEntry<K, V> next) {
        this.nextInAccessOrder = next;
    }
}
