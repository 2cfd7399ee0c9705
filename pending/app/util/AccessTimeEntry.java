/*
 * Hash-chain map entry that also stores an access time and links to its neighbours in an
 * access-ordered doubly linked list. Its getters and setters override base-entry hooks, so code
 * holding the base type can read and relink access order. Only the timestamp is volatile; the
 * links have no synchronization here.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class AccessTimeEntry<K, V> extends MapEntry<K, V> {
    /**
     * Holds Long.MAX_VALUE until setAccessTime stores a time, and a write from one thread is seen
     * by readers in others.
     */
    public volatile long accessTime = Long.MAX_VALUE;

    public EntryRef<K, V> previousInAccessOrder = SetWrapper2.nullEntry();
    public EntryRef<K, V> nextInAccessOrder = SetWrapper2.nullEntry();

    public AccessTimeEntry(K key, int hash, @NullableDecl EntryRef<K, V> next) {
        super(key, hash, next);
    }

    @Override
    public long getAccessTime() {
        return accessTime;
    }

    @Override
    public void setAccessTime(long time) {
        this.accessTime = time;
    }

    @Override
    public EntryRef<K, V> getPreviousInAccessOrder() {
        return previousInAccessOrder;
    }

    @Override
    public void setPreviousInAccessOrder(EntryRef<K, V> previous) {
        this.previousInAccessOrder = previous;
    }

    @Override
    public EntryRef<K, V> getNextInAccessOrder() {
        return nextInAccessOrder;
    }

    @Override
    public void setNextInAccessOrder(EntryRef<K, V> next) {
        this.nextInAccessOrder = next;
    }
}
