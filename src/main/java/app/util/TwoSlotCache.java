/*
 * Adds two recently used key–value pairs on top of LastEntryCache's own cached entry.
 * getOrDefaultValue checks those caches, then falls back to getValueFor and stores any non-null
 * result as the newest pair. Keys are compared by identity (==), so an equal but distinct key
 * object misses the cache and is looked up again.
 */
package app.util;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class TwoSlotCache<K, V> extends LastEntryCache<K, V> {
    @NullableDecl
    public transient volatile Pair2<K, V> newerNode;

    @NullableDecl
    public transient volatile Pair2<K, V> olderNode;

    public TwoSlotCache(Map<K, V> target) {
        super(target);
    }

    @Override
    public V getOrDefaultValue(@NullableDecl Object key) {
        V value;
        // A null value counts as a miss, so null results are never cached and are looked up again
        // every time.
        if ((value = getCachedValue(key)) != null) {
            return value;
        }

        value = getValueFor(key);
        if (value != null) {
            addNode((K) key, value);
        }
        return value;
    }

    @Override
    public V getCachedValue(@NullableDecl Object key) {
        V v = super.getCachedValue(key);
        if (v != null) {
            return v;
        }

        Pair2<K, V> const2;
        // The volatile field is read once into a local, so the key test and the returned value
        // come from the same pair.
        if ((const2 = newerNode) != null && const2.first == key) {
            return const2.second;
        }

        Pair2<K, V> const0;
        if ((const0 = olderNode) != null && const0.first == key) {
            // A hit on the older pair swaps the two pairs. For example, after caching A then B
            // (newer B, older A), looking up A leaves newer A and older B.
            promoteNode(const0);
            return const0.second;
        }
        return null;
    }

    @Override
    public void clearLastEntry() {
        super.clearLastEntry();
        // Both extra pairs are dropped along with the base entry, so no stale value survives a
        // clear.
        newerNode = olderNode = null;
    }

    private void addNode(K key, V value) {
        promoteNode(new Pair2<>(key, value));
    }

    /**
     * The previous newer pair moves to older and the previous older pair is discarded.
     */
    private void promoteNode(Pair2<K, V> node) {
        olderNode = newerNode;
        newerNode = node;
    }
}
