package app.util;

import java.util.SortedMap;
import java.util.SortedSet;

/** The live, sorted key set of a sorted map; its sub-sets are the key sets of the map's sub-maps. */
public class SortedMapKeySet<K, V> extends MapKeyView<K, V> implements SortedSet<K> {
    public SortedMapKeySet(SortedMap<K, V> map) {
        super(map);
    }

    @Override
    public SortedSet<K> subSet(K fromElement, K toElement) {
        return new SortedMapKeySet<K, V>(((SortedMap<K, V>) map).subMap(fromElement, toElement));
    }

    @Override
    public SortedSet<K> headSet(K toElement) {
        return new SortedMapKeySet<K, V>(((SortedMap<K, V>) map).headMap(toElement));
    }

    @Override
    public SortedSet<K> tailSet(K fromElement) {
        return new SortedMapKeySet<K, V>(((SortedMap<K, V>) map).tailMap(fromElement));
    }
}
