package app.util;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A map that keeps its entries in insertion order on a circular list of nodes that starts at
 * {@link #header}; a hash index finds a node by key. Null keys are refused.
 */
public final class EntryTable<K, V> extends AbstractMap<K, V> implements Serializable {
    private static final long serialVersionUID = 0;

    public final MapEntryNode<K, V> header = new MapEntryNode<K, V>();
    public int size = 0;
    public int modCount = 0;
    private final transient Map<Object, MapEntryNode<K, V>> index = new HashMap<Object, MapEntryNode<K, V>>();
    @NullableDecl
    private transient EntrySet entrySet;
    @NullableDecl
    private transient MapKeySet3 keySet;

    public EntryTable() {
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public V get(Object key) {
        MapEntryNode<K, V> node = findByObject(key);
        return node != null ? node.value : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return findByObject(key) != null;
    }

    @Override
    public V put(K key, V value) {
        Preconditions6.checkNotNull(key, "key == null");
        MapEntryNode<K, V> created = find(key, true);
        V result = created.value;
        created.value = value;
        return result;
    }

    @Override
    public void clear() {
        index.clear();
        size = 0;
        modCount++;
        MapEntryNode<K, V> header = this.header;
        header.next = header.prev = header;
    }

    @Override
    public V remove(Object key) {
        MapEntryNode<K, V> node = removeEntry(key);
        return node != null ? node.value : null;
    }

    /** The node of the key, created at the end of the order when {@code create} is set. */
    public MapEntryNode<K, V> find(K key, boolean create) {
        MapEntryNode<K, V> node = index.get(key);
        if (node != null || !create) {
            return node;
        }
        MapEntryNode<K, V> header = this.header;
        node = new MapEntryNode<K, V>(null, key, header, header.next);
        index.put(key, node);
        size++;
        modCount++;
        return node;
    }

    @NullableDecl
    @SuppressWarnings("unchecked")
    public MapEntryNode<K, V> findByObject(Object key) {
        return key != null ? index.get(key) : null;
    }

    /** The node that holds an entry equal to the given one, or null. */
    @NullableDecl
    public MapEntryNode<K, V> findEntry(Map.Entry<?, ?> entry) {
        MapEntryNode<K, V> mine = findByObject(entry.getKey());
        boolean valuesEqual = mine != null && EqualityUtil.equal(mine.value, entry.getValue());
        return valuesEqual ? mine : null;
    }

    /** Takes the node out of the map; {@code unlink} also takes it off the insertion order. */
    public void removeEntry(MapEntryNode<K, V> node, boolean unlink) {
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        index.remove(node.key);
        size--;
        modCount++;
    }

    @NullableDecl
    public MapEntryNode<K, V> removeEntry(Object key) {
        MapEntryNode<K, V> node = findByObject(key);
        if (node != null) {
            removeEntry(node, true);
        }
        return node;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        EntrySet result = entrySet;
        return (Set) (result != null ? result : (entrySet = new EntrySet(this)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<K> keySet() {
        MapKeySet3 result = keySet;
        return (Set<K>) (result != null ? result : (keySet = new MapKeySet3(this)));
    }
}
