package app.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

/** Views of maps. */
public final class MapUtil {
    private MapUtil() {
    }

    /** A live view of the sorted map whose values are run through {@code function} as they are read. */
    public static <K, V1, V2> SortedMap<K, V2> transformValues(SortedMap<K, V1> fromMap, Function5<? super V1, V2> function) {
        return new TransformedSortedMap<K, V1, V2>(fromMap, function);
    }

    static final class TransformedSortedMap<K, V1, V2> extends AbstractMap<K, V2> implements SortedMap<K, V2> {
        final SortedMap<K, V1> fromMap;
        final Function5<? super V1, V2> function;

        TransformedSortedMap(SortedMap<K, V1> fromMap, Function5<? super V1, V2> function) {
            this.fromMap = Preconditions6.checkNotNull(fromMap);
            this.function = Preconditions6.checkNotNull(function);
        }

        @Override
        public int size() {
            return fromMap.size();
        }

        @Override
        public boolean containsKey(Object key) {
            return fromMap.containsKey(key);
        }

        @Override
        public V2 get(Object key) {
            V1 value = fromMap.get(key);
            return value != null || fromMap.containsKey(key) ? function.apply(value) : null;
        }

        @Override
        public V2 remove(Object key) {
            return fromMap.containsKey(key) ? function.apply(fromMap.remove(key)) : null;
        }

        @Override
        public void clear() {
            fromMap.clear();
        }

        @Override
        public Set<Map.Entry<K, V2>> entrySet() {
            return new AbstractSet<Map.Entry<K, V2>>() {
                @Override
                public Iterator<Map.Entry<K, V2>> iterator() {
                    final Iterator<Map.Entry<K, V1>> entries = fromMap.entrySet().iterator();
                    return new Iterator<Map.Entry<K, V2>>() {
                        @Override
                        public boolean hasNext() {
                            return entries.hasNext();
                        }

                        @Override
                        public Map.Entry<K, V2> next() {
                            Map.Entry<K, V1> entry = entries.next();
                            return new SimpleImmutableEntry<K, V2>(entry.getKey(), function.apply(entry.getValue()));
                        }

                        @Override
                        public void remove() {
                            entries.remove();
                        }
                    };
                }

                @Override
                public int size() {
                    return fromMap.size();
                }
            };
        }

        @Override
        public Comparator<? super K> comparator() {
            return fromMap.comparator();
        }

        @Override
        public K firstKey() {
            return fromMap.firstKey();
        }

        @Override
        public K lastKey() {
            return fromMap.lastKey();
        }

        @Override
        public SortedMap<K, V2> headMap(K toKey) {
            return transformValues(fromMap.headMap(toKey), function);
        }

        @Override
        public SortedMap<K, V2> subMap(K fromKey, K toKey) {
            return transformValues(fromMap.subMap(fromKey, toKey), function);
        }

        @Override
        public SortedMap<K, V2> tailMap(K fromKey) {
            return transformValues(fromMap.tailMap(fromKey), function);
        }
    }
}
