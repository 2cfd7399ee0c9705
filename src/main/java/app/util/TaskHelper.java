package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/** Makes multimaps over a given (empty) map, with the value collections a factory makes. */
public final class TaskHelper {

    private TaskHelper() {
    }

    public static <K, V> SetValuedMultimap<K, V> create(Map<K, Collection<V>> map, Factory<? extends Set<V>> factory) {
        return new SetSupplierMultimap<>(map, factory);
    }

    public static <K, V> SortedSetMultimap<K, V> wrap(Map<K, Collection<V>> map, Factory<? extends SortedSet<V>> factory) {
        return new SortedSetMultimap2<>(map, factory);
    }

    /** A read-only view of a value collection that keeps its kind (sorted set, set, list). */
    public static <V> Collection<V> wrapCollection(Collection<V> collection) {
        if (collection instanceof SortedSet) {
            return Collections.unmodifiableSortedSet((SortedSet<V>) collection);
        } else if (collection instanceof Set) {
            return Collections.unmodifiableSet((Set<V>) collection);
        } else if (collection instanceof List) {
            return Collections.unmodifiableList((List<V>) collection);
        }
        return Collections.unmodifiableCollection(collection);
    }

    /** A list multimap of each value under the key the function gives it, in iteration order. */
    public static <K, V> ImmutableBiMap<K, V> groupBy(Iterable<V> values, Function5<? super V, K> keyFunction) {
        Preconditions6.checkNotNull(keyFunction);
        ImmutableMapBuilder<K, V> builder = ImmutableBiMap.builder();
        for (V value : values) {
            builder.put(Preconditions6.checkNotNull(keyFunction.apply(value)), value);
        }
        return builder.build();
    }
}
