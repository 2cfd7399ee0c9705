/*
 * Separate-chaining hash table keyed by CacheKey2 that stores CacheEntry4 values in LinkedNode3
 * chains, each node holding the key hash in depth, the key in value and the entry in listener.
 * Lookups, put, remove and getAll lock on the bucket array. reset freezes the map and commit
 * unfreezes it; while frozen, put and putAll do nothing, while remove and clear still work. The
 * bucket array never grows, so chains lengthen as count rises.
 */
package app.util;

public class ChainedHashMap implements MapInterface {
    public static final boolean CHECK_KEYS = false;
    public static final int DEFAULT_CAPACITY = 11;
    /**
     * Fixed at construction: 11 buckets by default, otherwise the requested size.
     */
    public LinkedNode3[] buckets;
    /**
     * Number of nodes across all chains; getAll sizes its scratch array from it.
     */
    public int count;
    public boolean frozen;

    public ChainedHashMap() {
        this.count = 0;
        this.buckets = new LinkedNode3[11];
        this.frozen = false;
    }

    /**
     * nSize must be positive; with zero buckets every index calculation divides by zero.
     */
    public ChainedHashMap(int nSize) {
        this.buckets = null;
        this.count = 0;
        this.buckets = new LinkedNode3[nSize];
        this.frozen = false;
    }

    @Override
    public void reset() {
        this.frozen = true;
    }

    public boolean containsKey(CacheKey2 key) {
        boolean z;
        synchronized (this.buckets) {
            int h = hashOf(key);
            // Masking clears the sign bit so negative hashes give a valid index; hash -5 becomes
            // 2147483643, and 2147483643 % 11 is 8.
            LinkedNode3 e = this.buckets[(Integer.MAX_VALUE & h) % this.buckets.length];
            while (true) {
                if (e != null) {
                    // The stored hash is compared first, so equals runs only on nodes whose hash
                    // matches.
                    if (e.depth == h) {
                        CacheKey2 key2 = e.value;
                        if (keysEqual(key2, key)) {
                            z = true;
                            break;
                        }
                    }
                    e = e.next;
                } else {
                    z = false;
                    break;
                }
            }
        }
        return z;
    }

    @Override
    public CacheEntry4 getByKey(CacheKey2 key) {
        return getEntry(key);
    }

    public int hashOf(CacheKey2 key) {
        return key.hashCode();
    }

    public boolean keysEqual(CacheKey2 k1, CacheKey2 k2) {
        return k1.equals(k2);
    }

    /**
     * Drops every chain and resets count; unlike lookups, this does not lock the bucket array.
     */
    @Override
    public void clear() {
        int i = 0;
        while (i < this.buckets.length) {
            if (this.buckets[i] != null) {
                this.buckets[i].clearChain();
                this.buckets[i] = null;
            }
            i++;
        }
        this.count = 0;
    }

    /**
     * An equal existing key keeps its node and only its entry is replaced, leaving count
     * unchanged; a new key is pushed onto the head of its chain.
     */
    public void put(CacheEntry4 entry) {
        if (!this.frozen) {
            synchronized (this.buckets) {
                CacheKey2 key = entry.getKey();
                int h = hashOf(key);
                int i = (Integer.MAX_VALUE & h) % this.buckets.length;
                LinkedNode3 e = this.buckets[i];
                while (e != null) {
                    if (e.depth == h && keysEqual(e.value, key)) {
                        e.listener = entry;
                        return;
                    }
                    e = e.next;
                }
                LinkedNode3 e2 = new LinkedNode3(h, key, entry, this.buckets[i]);
                this.buckets[i] = e2;
                this.count++;
            }
        }
    }

    /**
     * Unlinks the matching node, clears its entry and returns that entry; returns null when the
     * key is absent.
     */
    public CacheEntry4 remove(CacheKey2 key) {
        synchronized (this.buckets) {
            int h = hashOf(key);
            int i = (Integer.MAX_VALUE & h) % this.buckets.length;
            LinkedNode3 e = this.buckets[i];
            LinkedNode3 previous = null;
            while (e != null) {
                if (e.depth == h && keysEqual(e.value, key)) {
                    if (previous != null) {
                        previous.next = e.next;
                    } else {
                        this.buckets[i] = e.next;
                    }
                    CacheEntry4 result = e.listener;
                    e.listener = null;
                    this.count--;
                    return result;
                }
                previous = e;
                e = e.next;
            }
            return null;
        }
    }

    public CacheEntry4 getEntry(CacheKey2 key) {
        synchronized (this.buckets) {
            int h = hashOf(key);
            LinkedNode3 e = this.buckets[(Integer.MAX_VALUE & h) % this.buckets.length];
            while (e != null) {
                if (e.depth == h && keysEqual(e.value, key)) {
                    CacheEntry4 result = e.listener;
                    return result;
                }
                e = e.next;
            }
            return null;
        }
    }

    @Override
    public CacheEntry4[] getAll(String name) {
        CacheEntry4[] result;
        synchronized (this.buckets) {
            int nEntryCount = 0;
            int nBucketCount = this.buckets.length;
            CacheEntry4[] all = new CacheEntry4[this.count];
            for (int i = 0; i < nBucketCount; i++) {
                LinkedNode3 e = this.buckets[i];
                while (e != null) {
                    if (e.value.getStringId().equals(name)) {
                        int count2 = nEntryCount + 1;
                        all[nEntryCount] = e.listener;
                        nEntryCount = count2;
                    }
                    e = e.next;
                }
            }
            result = new CacheEntry4[nEntryCount];
            System.arraycopy(all, 0, result, 0, nEntryCount);
        }
        return result;
    }

    @Override
    public void putAll(String name, CacheEntry4[] items) {
        if (!this.frozen) {
            for (int i = 0; i < items.length; i++) {
                put(items[i]);
            }
        }
    }

    @Override
    public void commit() {
        this.frozen = false;
    }
}
