package app.util;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Helpers over maps and their entries: new maps, entry views, transformed views and null-safe lookups. */
public final class EntryIterators {

    private EntryIterators() {
    }

    public static <K, V> Map.Entry<K, V> immutableEntry(@NullableDecl K key, @NullableDecl V value) {
        return new AbstractMap.SimpleImmutableEntry<K, V>(key, value);
    }

    public static <K, V> Map.Entry<K, V> entryOf(@NullableDecl K key, @NullableDecl V value) {
        return immutableEntry(key, value);
    }

    public static <K, V> Map.Entry<K, V> pairOf(@NullableDecl K key, @NullableDecl V value) {
        return immutableEntry(key, value);
    }

    @NullableDecl
    public static <K> K keyOrNull(@NullableDecl Map.Entry<K, ?> entry) {
        return (entry == null) ? null : entry.getKey();
    }

    /** A view of an entry that refuses {@code setValue}. */
    public static <K, V> Map.Entry<K, V> wrapEntry(final Map.Entry<? extends K, ? extends V> entry) {
        Preconditions6.checkNotNull(entry);
        return new AbstractMap.SimpleImmutableEntry<K, V>(entry.getKey(), entry.getValue());
    }

    /** Entries read through the iterator can't be changed, nor removed. */
    @SuppressWarnings("unchecked")
    public static <K, V> Iterator<Map.Entry<K, V>> wrap(final Iterator<Map.Entry<K, V>> entryIterator) {
        return new MapEntryIterator2(entryIterator);
    }

    /** The values of the entries, for a map's value view; removal goes to the source. */
    public static <K, V> Iterator<V> wrapEntries(Iterator<Map.Entry<K, V>> entryIterator) {
        return valueIterator(entryIterator);
    }

    public static <K, V> boolean containsEntry(Collection<Map.Entry<K, V>> collection, @NullableDecl Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        return collection.contains(wrapEntry((Map.Entry<?, ?>) object));
    }

    public static <K, V> boolean removeEntry(Collection<Map.Entry<K, V>> collection, @NullableDecl Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        return collection.remove(wrapEntry((Map.Entry<?, ?>) object));
    }

    public static <K> Function5<Map.Entry<K, ?>, K> keyFunction() {
        return new Function5<Map.Entry<K, ?>, K>() {
            @Override
            public K apply(Map.Entry<K, ?> entry) {
                return entry.getKey();
            }
        };
    }

    /** An entry's value: what a sub-range map's values view ({@code WrappedKeySet}) removes entries by. */
    public static <V> Function5<Map.Entry<?, V>, V> keyPredicate() {
        return valueFunction();
    }

    public static <V> Function5<Map.Entry<?, V>, V> valueFunction() {
        return new Function5<Map.Entry<?, V>, V>() {
            @Override
            public V apply(Map.Entry<?, V> entry) {
                return entry.getValue();
            }
        };
    }

    public static <K, V> Iterator<K> keyIterator(Iterator<Map.Entry<K, V>> entryIterator) {
        return new KeyIterator4(entryIterator);
    }

    public static <K, V> Iterator<V> valueIterator(Iterator<Map.Entry<K, V>> entryIterator) {
        return new EntryValueIterator(entryIterator);
    }

    /** A predicate on entries that tests their values. */
    public static <V> Matcher3<Map.Entry<?, V>> valuePredicate(final Matcher3<? super V> valuePredicate) {
        return new Matcher3<Map.Entry<?, V>>() {
            @Override
            public boolean test(Map.Entry<?, V> entry) {
                return valuePredicate.test(entry.getValue());
            }
        };
    }

    public static <V> Matcher3<Map.Entry<?, V>> entriesMatching(Matcher3<? super V> valuePredicate) {
        return valuePredicate(valuePredicate);
    }

    /** A predicate on entries that tests their keys. */
    public static <K> Matcher3<Map.Entry<K, ?>> unwrap(final Matcher3<? super K> keyPredicate) {
        return new Matcher3<Map.Entry<K, ?>>() {
            @Override
            public boolean test(Map.Entry<K, ?> entry) {
                return keyPredicate.test(entry.getKey());
            }
        };
    }

    /** Entries of each key with the function's value for it. */
    public static <K, V> Iterator<Map.Entry<K, V>> entryIterator(Set<K> set, final Function5<? super K, V> function) {
        return new TransformingIterator(set.iterator(), function);
    }

    public static <K, V> Iterator<Map.Entry<K, V>> transform(Set<K> set, Function5<? super K, V> function) {
        return entryIterator(set, function);
    }

    /** A view of the map whose values pass through the function. */
    public static <K, V1, V2> Map<K, V2> transform(Map<K, V1> fromMap, final Function5<? super V1, V2> function) {
        return transformEntries(fromMap, function);
    }

    /** A view of the navigable map whose values are computed from its entries. */
    public static <K, V1, V2> NavigableMap<K, V2> transformEntries(NavigableMap<K, V1> fromMap,
            BinaryMapper<? super K, ? super V1, V2> transformer) {
        return new FilteredNavigableMap<K, V1, V2>(fromMap, transformer);
    }

    public static <K, V1, V2> Map<K, V2> transformEntries(final Map<K, V1> fromMap, final Function5<? super V1, V2> function) {
        Preconditions6.checkNotNull(function);
        return new TransformedMap<K, V1, V2>(fromMap, (key, value) -> function.apply(value));
    }

    public static <K, V1, V2> Map.Entry<K, V2> transformMapEntry(final BinaryMapper<? super K, ? super V1, V2> transformer, final Map.Entry<K, V1> entry) {
        Preconditions6.checkNotNull(transformer);
        Preconditions6.checkNotNull(entry);
        return immutableEntry(entry.getKey(), transformer.mapPair(entry.getKey(), entry.getValue()));
    }

    public static <K, V1, V2> Map.Entry<K, V2> applyToEntry(BinaryMapper<? super K, ? super V1, V2> transformer, Map.Entry<K, V1> entry) {
        return transformMapEntry(transformer, entry);
    }

    @SuppressWarnings("unchecked")
    public static <K, V1, V2> Function5<Map.Entry<K, V1>, Map.Entry<K, V2>> asEntryTransformer(
            final BinaryMapper<? super K, ? super V1, V2> transformer) {
        Preconditions6.checkNotNull(transformer);
        return new MapEntryFunction(transformer);
    }

    /** Each element mapped to its position in the collection. */
    public static <E> ImmutableMap<E, Integer> indexMap(Collection<E> list) {
        ImmutableMapBuilder3<E, Integer> builder = new ImmutableMapBuilder3<E, Integer>(list.size());
        int i = 0;
        for (E e : list) {
            builder.put(e, i++);
        }
        return builder.build();
    }

    public static <E> ImmutableMap<E, Integer> createIndexMap(Collection<E> list) {
        return indexMap(list);
    }

    /** A map of each element to the function's value for it, in iteration order. */
    public static <K, V> ImmutableMap<K, V> toMap(Iterable<K> keys, Function5<? super K, V> valueFunction) {
        Preconditions6.checkNotNull(valueFunction);
        Map<K, V> map = new LinkedHashMap<K, V>();
        for (K key : keys) {
            if (!map.containsKey(key)) {
                map.put(key, valueFunction.apply(key));
            }
        }
        return ImmutableMap.copyOf(map);
    }

    /** Each value under the key the function gives it; two values with one key are refused. */
    public static <K, V> ImmutableMapBase<K, V> index(Iterable<V> values, Function5<? super V, K> keyFunction) {
        Preconditions6.checkNotNull(keyFunction);
        Map<K, V> map = new LinkedHashMap<K, V>();
        for (V value : values) {
            K key = Preconditions6.checkNotNull(keyFunction.apply(value));
            if (map.put(key, value) != null) {
                throw new IllegalArgumentException(String.valueOf(key));
            }
        }
        ImmutableMapBuilder<K, V> builder = ImmutableBiMap.builder();
        builder.putAllEntries(map.entrySet());
        return builder.build();
    }

    /** A view of the set that allows removal but refuses additions. */
    @SuppressWarnings("unchecked")
    public static <E> Set<E> keySetView(final Set<E> set) {
        return new ReadOnlySet(set);
    }

    public static boolean safeContainsKey(Map<?, ?> map, @NullableDecl Object key) {
        Preconditions6.checkNotNull(map);
        try {
            return map.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    public static boolean containsKeyOf(Map<?, ?> map, @NullableDecl Object key) {
        return safeContainsKey(map, key);
    }

    @NullableDecl
    public static <V> V safeGet(Map<?, V> map, @NullableDecl Object key) {
        Preconditions6.checkNotNull(map);
        try {
            return map.get(key);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
    }

    @NullableDecl
    public static <V> V getValueOf(Map<?, V> map, @NullableDecl Object key) {
        return safeGet(map, key);
    }

    @NullableDecl
    public static <V> V safeRemove(Map<?, V> map, @NullableDecl Object key) {
        Preconditions6.checkNotNull(map);
        try {
            return map.remove(key);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
    }

    public static <K, V> LinkedHashMap<K, V> newMap() {
        return new LinkedHashMap<K, V>();
    }

    public static <K, V> LinkedHashMap<K, V> createMap() {
        return new LinkedHashMap<K, V>();
    }

    public static <K, V> LinkedHashMap<K, V> createMap(int expectedSize) {
        return new LinkedHashMap<K, V>(capacity(expectedSize));
    }

    public static <K, V> LinkedHashMap<K, V> newLinkedHashMap() {
        return new LinkedHashMap<K, V>();
    }

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<K, V>();
    }

    public static <K, V> HashMap<K, V> newHashMap(int expectedSize) {
        return new HashMap<K, V>(capacity(expectedSize));
    }

    public static <K, V> LinkedHashMap<K, V> newLinkedHashMap(int expectedSize) {
        return new LinkedHashMap<K, V>(capacity(expectedSize));
    }

    public static <K, V> HashMap<K, V> newMapWithExpectedSize(int expectedSize) {
        return new HashMap<K, V>(capacity(expectedSize));
    }

    public static <C, K extends C, V> TreeMap<K, V> newTreeMap(@NullableDecl Comparator<C> comparator) {
        return new TreeMap<K, V>(comparator);
    }

    public static <K, V> ConcurrentMap<K, V> createConcurrentMap() {
        return new ConcurrentHashMap<K, V>();
    }

    private static int capacity(int expectedSize) {
        Checks.checkNonNegative("expectedSize", expectedSize);
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }

    /** A view of the sorted set, and of its ranges, that allows removing but not adding. */
    public static <E> SortedSet<E> unmodifiableSortedSet(SortedSet<E> set) {
        return new UnmodifiableSortedSetView<E>(set);
    }
}
