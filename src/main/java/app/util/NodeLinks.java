package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A set multimap that keeps insertion order: each key's values are an {@link InsertionOrderedHashSet}
 * of {@link CacheEntry2}s, and every entry is also linked into one list through the multimap's header,
 * so {@link #entries()} walks the pairs in the order they were added ({@link LinkedEntryIterator}).
 * A value set's links are the entries' {@code getNext}/{@code getPrevious} (predecessor/successor); the
 * multimap's are {@code nextInAccessOrder}/{@code previousInAccessOrder} (predecessor/successor).
 */
public final class NodeLinks<K, V> extends BaseMultimap<K, V> {
    public final transient int valueSetCapacity;
    public final transient CacheEntry2<K, V> header = new CacheEntry2<>(null, null, 0, null);

    public NodeLinks(int expectedKeys, int expectedValuesPerKey) {
        super(new LinkedHashMap<K, Collection<V>>(expectedKeys));
        this.valueSetCapacity = expectedValuesPerKey;
        linkAccessOrder(header, header);
    }

    public static CacheEntry2 header(NodeLinks map) {
        return map.header;
    }

    public static CacheEntry2 headOf(NodeLinks map) {
        return map.header;
    }

    /** Makes {@code successor} follow {@code predecessor} in a value set. */
    public static void link(LinkedNode predecessor, LinkedNode successor) {
        predecessor.setPrevious(successor);
        successor.setNext(predecessor);
    }

    /** Makes {@code successor} follow {@code predecessor} in the multimap's order. */
    public static void linkAccessOrder(CacheEntry2 predecessor, CacheEntry2 successor) {
        predecessor.setPreviousInAccessOrder(successor);
        successor.setNextInAccessOrder(predecessor);
    }

    /** Takes the entry out of its value set. */
    public static void unlinkAccessOrder(LinkedNode entry) {
        link(entry.getNext(), entry.getPrevious());
    }

    /** Takes the entry out of the multimap's order. */
    public static void unlinkWriteOrder(CacheEntry2 entry) {
        linkAccessOrder(entry.getNextInAccessOrder(), entry.getPreviousInAccessOrder());
    }

    /** A plain set, for the copies that {@code removeAll}/{@code replaceValues} hand back. */
    @Override
    public Set<V> createCollection() {
        return new LinkedHashSet<>(valueSetCapacity);
    }

    /** The linked value set that holds a key's values. */
    @Override
    public Collection<V> createValues(@NullableDecl K key) {
        return new InsertionOrderedHashSet(this, key, valueSetCapacity);
    }

    @Override
    public Set<Map.Entry<K, V>> entries() {
        return new EntrySet() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return new LinkedEntryIterator(NodeLinks.this);
            }
        };
    }
}
