package app.util;

import java.util.Comparator;
import java.util.SortedSet;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A set multimap whose values for each key are kept in the order of a value comparator. */
public interface SortedSetMultimap<K, V> extends SetValuedMultimap<K, V> {

    @Override
    SortedSet<V> get(@NullableDecl K key);

    @Override
    SortedSet<V> removeAll(@NullableDecl Object key);

    @Override
    SortedSet<V> replaceValues(K key, Iterable<? extends V> values);

    /** The comparator that orders the values of each key, or null for their natural order. */
    Comparator<? super V> valueComparator();
}
