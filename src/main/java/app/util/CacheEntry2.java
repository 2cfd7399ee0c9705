/*
 * Node of a hash-chained table whose key and value come from AbstractEntry. It caches the hash and
 * links to the next entry in the same bucket through next. It also sits on two separate doubly
 * linked orders: the LinkedNode methods read and write the write-order links, while the typed
 * accessors handle the access-order links.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CacheEntry2<K, V> extends AbstractEntry<K, V> implements LinkedNode<K, V> {

    /**
     * Cached so that the match methods can reject an entry with a cheap int compare before calling
     * EqualityUtil.equal.
     */
    public final int hash;
    @NullableDecl
    public CacheEntry2<K, V> next;
    @NullableDecl
    public LinkedNode<K, V> nextInWriteOrder;
    @NullableDecl
    public LinkedNode<K, V> previousInWriteOrder;
    @NullableDecl
    public CacheEntry2<K, V> nextInAccessOrder;
    @NullableDecl
    public CacheEntry2<K, V> previousInAccessOrder;

    /**
     * Only the bucket link is set here; all four order links start null and must be set by the
     * code that inserts the entry.
     */
    public CacheEntry2(
            @NullableDecl K key,
            @NullableDecl V value,
            int hash,
            @NullableDecl CacheEntry2<K, V> next) {
        super(key, value);
        this.hash = hash;
        this.next = next;
    }

    /**
     * Both the hash and the value must match; a hash mismatch returns false without comparing
     * values.
     */
    public boolean matchesValue(@NullableDecl Object value, int hash) {
        return this.hash == hash && EqualityUtil.equal(getValue(), value);
    }

    /** In a value set the entry's value is its key: the same test as {@link #matchesValue}. */
    public boolean matchesKey(@NullableDecl Object value, int hash) {
        return matchesValue(value, hash);
    }

    /**
     * The LinkedNode view sees only the write order, so list code that works through LinkedNode
     * never touches the access-order links.
     */
    @Override
    public LinkedNode<K, V> getNext() {
        return nextInWriteOrder;
    }

    @Override
    public LinkedNode<K, V> getPrevious() {
        return previousInWriteOrder;
    }

    @Override
    public void setNext(LinkedNode<K, V> next) {
        this.nextInWriteOrder = next;
    }

    @Override
    public void setPrevious(LinkedNode<K, V> previous) {
        this.previousInWriteOrder = previous;
    }

    public CacheEntry2<K, V> getNextInAccessOrder() {
        return nextInAccessOrder;
    }

    public CacheEntry2<K, V> getPreviousInAccessOrder() {
        return previousInAccessOrder;
    }

    /** The entry before this one in the multimap's order (held in {@code nextInAccessOrder}). */
    public CacheEntry2<K, V> getPreviousInOrder() {
        return nextInAccessOrder;
    }

    public void setPreviousInAccessOrder(CacheEntry2<K, V> entry) {
        this.previousInAccessOrder = entry;
    }

    public void setNextInAccessOrder(CacheEntry2<K, V> entry) {
        this.nextInAccessOrder = entry;
    }
}
