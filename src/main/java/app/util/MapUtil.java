package app.util;

import java.util.SortedMap;

/** Views of maps. */
public final class MapUtil {
    private MapUtil() {
    }

    /** A live view of the sorted map whose values are run through {@code function} as they are read. */
    public static <K, V1, V2> SortedMap<K, V2> transformValues(SortedMap<K, V1> fromMap, final Function5<? super V1, V2> function) {
        Preconditions6.checkNotNull(function);
        return new EntryTransformingSortedMap<K, V1, V2>(Preconditions6.checkNotNull(fromMap), (key, value) -> function.apply(value)) {
            @Override
            public SortedMap<K, V2> headMap(K toKey) {
                return transformValues(delegate().headMap(toKey), function);
            }

            @Override
            public SortedMap<K, V2> subMap(K fromKey, K toKey) {
                return transformValues(delegate().subMap(fromKey, toKey), function);
            }

            @Override
            public SortedMap<K, V2> tailMap(K fromKey) {
                return transformValues(delegate().tailMap(fromKey), function);
            }
        };
    }
}
