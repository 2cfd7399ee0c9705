package app.util;

import java.util.Comparator;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * {@code ForwardingSortedMultimap} extends {@code ForwardingSetMultimap} and adds
 * sorted-specific methods. All method calls are delegated by default, and,
 * as always, subclasses can override some methods selectively.
 */
public abstract class ForwardingSortedMultimap<K, V> extends ForwardingSetMultimap<K, V> implements SortedSetMultimap<K, V> {
    @Override
    public abstract SortedSetMultimap<K, V> delegate();

    @Override
    public Comparator<? super V> valueComparator() {
        return delegate().valueComparator();
    }

    @Override
    public SortedSet<V> removeAll(@NullableDecl Object key) {
        return delegate().removeAll(key);
    }

    @Override
    public SortedSet<V> get(@NullableDecl K key) {
        return delegate().get(key);
    }

    @Override
    public SortedSet<V> replaceValues(K key, Iterable<? extends V> values) {
        return delegate().replaceValues(key, values);
    }
}
