/*
 * Bidirectional map view exposing only entries a predicate accepts, paired with an inverse view
 * that filters the inverted map with the same predicate applied to swapped entries.
 */
package app.util;

import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class FilteredBiMap<K, V> extends FilteredMap<K, V> implements MapContract<K, V> {
    public final MapContract<V, K> inverse;

    public static <K, V> Matcher3<Map.Entry<V, K>> inverseFilter(Matcher3<? super Map.Entry<K, V>> predicate) {
        return new InvertedEntryMatcher(predicate);
    }

    public FilteredBiMap(MapContract<K, V> unfiltered, Matcher3<? super Map.Entry<K, V>> predicate) {
        super(unfiltered, predicate);
        // The inverse is built with the three-argument constructor pointing back at this, so the
        // two views reference each other and construction does not recurse.
        this.inverse = new FilteredBiMap<>(unfiltered.inverse(), inverseFilter(predicate), this);
    }

    public FilteredBiMap(MapContract<K, V> unfiltered, Matcher3<? super Map.Entry<K, V>> predicate, MapContract<V, K> inverse2) {
        super(unfiltered, predicate);
        this.inverse = inverse2;
    }

    public MapContract<K, V> delegate() {
        return (MapContract) unfiltered;
    }

    @Override
    public V putValue(@NullableDecl K key, @NullableDecl V value) {
        // checkArgument on the predicate result guards the write, so a refused pair never reaches
        // the underlying map.
        Preconditions6.checkArgument(accepts(key, value));
        return delegate().putValue(key, value);
    }

    @Override
    public MapContract<V, K> inverse() {
        return this.inverse;
    }

    @Override
    public Set<V> values() {
        return this.inverse.keySet();
    }
}
