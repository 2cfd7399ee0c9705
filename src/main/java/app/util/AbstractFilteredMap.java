/*
 * Shows only the backing map's entries that the predicate accepts, and writes through to that map.
 * Lookups, puts and removals test each key and value as one immutable entry, so reads hide
 * rejected entries and writes refuse rejected pairs.
 */
package app.util;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A live view of the entries of {@link #unfiltered} that satisfy {@link #predicate}. A pair put
 * through the view must satisfy it too.
 */
public abstract class AbstractFilteredMap<K, V> extends ViewCachingMap<K, V> {
    public final Map<K, V> unfiltered;
    public final Matcher3<? super Map.Entry<K, V>> predicate;
    /** {@link #unfiltered} and {@link #predicate} under the names {@code FilteredSortedMap} reads. */
    public final Map<K, V> availableCount;
    public final Matcher3<? super Map.Entry<K, V>> errorCard;

    public AbstractFilteredMap(Map<K, V> unfiltered, Matcher3<? super Map.Entry<K, V>> predicate) {
        this.unfiltered = Preconditions6.checkNotNull(unfiltered);
        this.predicate = Preconditions6.checkNotNull(predicate);
        this.availableCount = unfiltered;
        this.errorCard = predicate;
    }

    /**
     * Wraps the pair in an immutable entry for the predicate; the unchecked cast lets containsKey
     * and get pass keys typed as Object.
     */
    @SuppressWarnings("unchecked")
    public boolean accepts(@NullableDecl Object key, @NullableDecl V value) {
        return predicate.test(EntryIterators.immutableEntry((K) key, value));
    }

    public boolean matches(@NullableDecl Object key, @NullableDecl V value) {
        return accepts(key, value);
    }

    @Override
    public V put(K key, V value) {
        Preconditions6.checkArgument(accepts(key, value));
        return unfiltered.put(key, value);
    }

    /**
     * Every pair is checked before any is written, so one rejected pair leaves the backing map
     * unchanged.
     */
    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            Preconditions6.checkArgument(accepts(entry.getKey(), entry.getValue()));
        }
        unfiltered.putAll(map);
    }

    @Override
    public boolean containsKey(@NullableDecl Object key) {
        // A key that the backing map holds but whose entry the predicate rejects reads as absent.
        return unfiltered.containsKey(key) && accepts(key, unfiltered.get(key));
    }

    @Override
    public V get(@NullableDecl Object key) {
        V value = unfiltered.get(key);
        // A null value returns null without consulting the predicate.
        return (value != null && accepts(key, value)) ? value : null;
    }

    @Override
    public boolean isEmpty() {
        return entrySet().isEmpty();
    }

    @Override
    public V remove(@NullableDecl Object key) {
        // Only visible keys are removed; an entry the predicate rejects stays in the backing map.
        return containsKey(key) ? unfiltered.remove(key) : null;
    }
}
