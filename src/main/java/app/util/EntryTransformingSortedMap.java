package app.util;

import java.util.Comparator;
import java.util.SortedMap;

/** A sorted map whose values are computed from the entries of a backing sorted map, in its key order. */
public abstract class EntryTransformingSortedMap<K, V1, V2> extends TransformedMap<K, V1, V2> implements SortedMap<K, V2> {
    public final BinaryMapper<? super K, ? super V1, V2> transformer;

    public EntryTransformingSortedMap(SortedMap<K, V1> fromMap, BinaryMapper<? super K, ? super V1, V2> transformer) {
        super(fromMap, transformer);
        this.transformer = transformer;
    }

    public SortedMap<K, V1> delegate() {
        return (SortedMap<K, V1>) backingMap;
    }

    @Override
    public Comparator<? super K> comparator() {
        return delegate().comparator();
    }

    @Override
    public K firstKey() {
        return delegate().firstKey();
    }

    @Override
    public K lastKey() {
        return delegate().lastKey();
    }
}
