package app.util;

import java.util.Collection;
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
}
