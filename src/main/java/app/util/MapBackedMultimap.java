/*
 * Maps each key to a collection of its values and keeps a running totalSize that every mutating
 * path adjusts by the number of values it adds or removes. put creates a key's collection on its
 * first value, and remove drops the key when its last value goes, so the map holds exactly the
 * keys that have values. keySet and asMap are built once and cached; values, entries and keys
 * build a new view on every call. equals, hashCode and toString all go through asMap.
 */
package app.util;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A multimap that keeps each key's values in a collection of a backing map; a key is in the map only while
 * it has values. Subclasses make the collection for a key ({@link #createValues()}); {@link #get} and the
 * views are live and write through.
 */
public abstract class MapBackedMultimap<K, V> extends MultiMapOwner<K, V> implements Multimap<K, V>, Serializable {
    /**
     * Cached on the first keySet call. Being transient, it is rebuilt after deserialization.
     */
    public transient Set<K> keySet;
    /**
     * Cached on the first asMap call and likewise rebuilt after deserialization.
     */
    public transient Map<K, Collection<V>> asMap;

    public MapBackedMultimap(Map<K, Collection<V>> map) {
        super(map);
    }

    /** A new, empty collection for the values of one key. */
    public abstract Collection<V> createValues();

    /** A new, empty collection to hold the given key's values (one that keeps its key may override). */
    public Collection<V> createValues(@NullableDecl K key) {
        // The default ignores the key.
        return createValues();
    }

    /**
     * This is what removeAll returns for an absent key: an empty, unmodifiable collection of the
     * subclass's kind.
     */
    public Collection<V> emptyValues() {
        return wrapCollection(createValues());
    }

    /** An unmodifiable copy's wrapper, of the collection kind this multimap holds. */
    public <E> Collection<E> wrapCollection(Collection<E> collection) {
        // removeAll and replaceValues pass in a fresh copy, so this wrapper never exposes the
        // stored collections.
        return Collections.unmodifiableCollection(collection);
    }

    /** The live view of a key's values. */
    public Collection<V> createCollection(@NullableDecl K key, Collection<V> collection) {
        return new WrappedCollection(this, key, collection, null);
    }

    /**
     * Picks RandomAccessWrapper2 for RandomAccess lists and WrappedList for others, passing the
     * ancestor along unchanged.
     */
    public List<V> wrapList(@NullableDecl K key, List<V> list, @NullableDecl WrappedCollection ancestor) {
        return list instanceof RandomAccess
                ? new RandomAccessWrapper2(this, key, list, ancestor)
                : new WrappedList(this, key, list, ancestor);
    }

    @Override
    public int size() {
        // Counts values, not keys. For example, keys a and b holding 2 and 3 values give 5.
        return this.totalSize;
    }

    @Override
    public boolean isEmpty() {
        return this.totalSize == 0;
    }

    @Override
    public boolean containsKey(@NullableDecl Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public boolean containsValue(@NullableDecl Object value) {
        // Takes time linear in the number of keys, plus each collection's own contains cost.
        for (Collection<V> values : this.map.values()) {
            if (values.contains(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsEntry(@NullableDecl Object key, @NullableDecl Object value) {
        Collection<V> values = this.map.get(key);
        return values != null && values.contains(value);
    }

    /**
     * A new key's collection is filled before it goes into the map, so the map never holds an
     * empty collection; a fresh collection that refuses its first value is treated as an error.
     * For an existing key, a set-like collection that rejects a duplicate returns false and leaves
     * totalSize unchanged.
     */
    @Override
    public boolean put(@NullableDecl K key, @NullableDecl V value) {
        Collection<V> values = this.map.get(key);
        if (values == null) {
            values = createValues(key);
            if (!values.add(value)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }
            this.totalSize++;
            this.map.put(key, values);
            return true;
        }
        if (values.add(value)) {
            this.totalSize++;
            return true;
        }
        return false;
    }

    /**
     * Only a removal that actually happened lowers totalSize. When the collection empties, the key
     * is dropped, so containsKey turns false.
     */
    @Override
    public boolean remove(@NullableDecl Object key, @NullableDecl Object value) {
        Collection<V> values = this.map.get(key);
        if (values == null || !values.remove(value)) {
            return false;
        }
        this.totalSize--;
        if (values.isEmpty()) {
            this.map.remove(key);
        }
        return true;
    }

    /**
     * Returns true if any single put changed the multimap. For example, a set-backed key already
     * holding 1, given 1 and 2, returns true and gains one value.
     */
    @Override
    public boolean putAll(@NullableDecl K key, Iterable<? extends V> values) {
        boolean changed = false;
        for (V value : values) {
            changed |= put(key, value);
        }
        return changed;
    }

    @Override
    public boolean putAll(Multimap<? extends K, ? extends V> multimap) {
        boolean changed = false;
        for (Map.Entry<? extends K, ? extends V> entry : multimap.entries()) {
            changed |= put(entry.getKey(), entry.getValue());
        }
        return changed;
    }

    /**
     * An empty iterable behaves the same as removeAll. Otherwise the old values are copied for
     * return, and the stored collection is cleared and refilled in place, so live views of it stay
     * attached. For example, a key holding [1, 2] replaced with [3] returns [1, 2], and totalSize
     * falls by 2, then rises by 1.
     */
    @Override
    public Collection<V> replaceValues(@NullableDecl K key, Iterable<? extends V> values) {
        Iterator<? extends V> iterator = values.iterator();
        if (!iterator.hasNext()) {
            return removeAll(key);
        }
        Collection<V> current = this.map.get(key);
        if (current == null) {
            // A new key's collection goes into the map before it is filled. The iterable is known
            // to hold at least one value at this point.
            current = createValues(key);
            this.map.put(key, current);
        }
        Collection<V> old = createValues();
        old.addAll(current);
        this.totalSize -= current.size();
        current.clear();
        while (iterator.hasNext()) {
            if (current.add(iterator.next())) {
                this.totalSize++;
            }
        }
        return wrapCollection(old);
    }

    @Override
    public Collection<V> removeAll(@NullableDecl Object key) {
        // The removed collection is cleared after copying, so any view still holding it sees it
        // empty; the caller gets the copy.
        Collection<V> values = this.map.remove(key);
        if (values == null) {
            return emptyValues();
        }
        Collection<V> old = createValues();
        old.addAll(values);
        this.totalSize -= values.size();
        values.clear();
        return wrapCollection(old);
    }

    @Override
    public void clear() {
        // Each collection is cleared before the map itself, so views still holding one see it
        // empty.
        for (Collection<V> values : this.map.values()) {
            values.clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }

    /**
     * For an absent key, a new empty collection is handed to the wrapper but is not stored in the
     * map here.
     */
    @Override
    public Collection<V> get(@NullableDecl K key) {
        Collection<V> values = this.map.get(key);
        if (values == null) {
            values = createValues(key);
        }
        return createCollection(key, values);
    }

    @Override
    public Set<K> keySet() {
        // Built once and reused. The view reads the live map, so it stays current.
        Set<K> result = this.keySet;
        return result == null ? (this.keySet = createKeySet()) : result;
    }

    /**
     * createKeySet, buildKeySet and defaultKeySet all produce a new KeySet; subclasses may
     * override createKeySet.
     */
    public Set<K> createKeySet() {
        return buildKeySet();
    }

    public Set<K> buildKeySet() {
        return new KeySet();
    }

    public Set<K> defaultKeySet() {
        return buildKeySet();
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        Map<K, Collection<V>> result = this.asMap;
        return result == null ? (this.asMap = createAsMap()) : result;
    }

    public Map<K, Collection<V>> createAsMap() {
        return buildAsMap();
    }

    /**
     * The view is given both this multimap and the backing map itself.
     */
    public Map<K, Collection<V>> buildAsMap() {
        return new WrappedAsMultimap(this, map);
    }

    public Map<K, Collection<V>> defaultAsMap() {
        return buildAsMap();
    }

    @Override
    public Multiset<K> keys() {
        return new Keys();
    }

    /**
     * Builds a new view on each call. Its iterator walks each key's values through
     * EntryFactoryBase, and its size is totalSize. add is not overridden, so AbstractCollection
     * refuses additions.
     */
    @Override
    public Collection<V> values() {
        return new AbstractCollection<V>() {
            @Override
            public Iterator<V> iterator() {
                return new EntryFactoryBase<K, V, V>(MapBackedMultimap.this) {
                    @Override
                    public V newEntry(K key, V value) {
                        return value;
                    }
                };
            }

            @Override
            public int size() {
                return totalSize;
            }

            @Override
            public boolean contains(@NullableDecl Object value) {
                return containsValue(value);
            }

            @Override
            public void clear() {
                MapBackedMultimap.this.clear();
            }
        };
    }

    @Override
    public Collection<Map.Entry<K, V>> entries() {
        return new Entries();
    }

    /**
     * Any Multimap whose asMap view is equal counts as equal, whatever its class; the value
     * collections' own equals decides, for example whether order matters.
     */
    @Override
    public boolean equals(@NullableDecl Object object) {
        return object == this || (object instanceof Multimap && asMap().equals(((Multimap<?, ?>) object).asMap()));
    }

    @Override
    public int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public String toString() {
        return asMap().toString();
    }

    /** The pairs; a set multimap's subclass makes it a set. */
    public class Entries extends AbstractCollection<Map.Entry<K, V>> {
        /**
         * size reads totalSize, while contains and remove go through containsEntry and remove by
         * the entry's key and value, which keeps both the count and the rule that empty keys are
         * dropped.
         */
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryFactory2(MapBackedMultimap.this);
        }

        @Override
        public int size() {
            return totalSize;
        }

        @Override
        public boolean contains(@NullableDecl Object o) {
            return o instanceof Map.Entry && containsEntry(((Map.Entry<?, ?>) o).getKey(), ((Map.Entry<?, ?>) o).getValue());
        }

        @Override
        public boolean remove(@NullableDecl Object o) {
            return o instanceof Map.Entry && MapBackedMultimap.this.remove(((Map.Entry<?, ?>) o).getKey(), ((Map.Entry<?, ?>) o).getValue());
        }

        @Override
        public void clear() {
            MapBackedMultimap.this.clear();
        }
    }

    /**
     * Adds set-style equality and hashing on top of Entries.
     */
    public class EntrySet extends Entries implements Set<Map.Entry<K, V>> {
        @Override
        public boolean equals(@NullableDecl Object object) {
            return Sets.equalsImpl(this, object);
        }

        @Override
        public int hashCode() {
            return Sets.hashCodeImpl(this);
        }
    }

    /** The keys that have values; removing a key removes its values. */
    public class KeySet extends AbstractSet<K> {
        @Override
        public Iterator<K> iterator() {
            final Iterator<Map.Entry<K, Collection<V>>> entries = map.entrySet().iterator();
            return new Iterator<K>() {
                @NullableDecl
                Map.Entry<K, Collection<V>> current;

                @Override
                public boolean hasNext() {
                    return entries.hasNext();
                }

                @Override
                public K next() {
                    current = entries.next();
                    return current.getKey();
                }

                // Removing through the iterator takes the whole key: its value count leaves
                // totalSize and its collection is cleared, so views of it see it empty. current is
                // reset, so a second remove without a next call fails the state check.
                @Override
                public void remove() {
                    Preconditions6.checkState(current != null);
                    Collection<V> values = current.getValue();
                    entries.remove();
                    totalSize -= values.size();
                    values.clear();
                    current = null;
                }
            };
        }

        @Override
        public int size() {
            return map.size();
        }

        @Override
        public boolean contains(@NullableDecl Object key) {
            return map.containsKey(key);
        }

        /**
         * Works like removeAll without making a copy. Returns false when the key had no values.
         */
        @Override
        public boolean remove(@NullableDecl Object key) {
            Collection<V> values = map.remove(key);
            if (values == null) {
                return false;
            }
            totalSize -= values.size();
            values.clear();
            return true;
        }

        @Override
        public void clear() {
            MapBackedMultimap.this.clear();
        }
    }

    /** The keys counted by their number of values; values are removed through it, never added. */
    public class Keys extends AbstractCollection<K> implements Multiset<K> {
        /**
         * A key's count is the size of its collection; an absent key counts 0.
         */
        @Override
        public int count(@NullableDecl Object element) {
            Collection<V> values = map.get(element);
            return values == null ? 0 : values.size();
        }

        @Override
        public int addCount(@NullableDecl K element, int occurrences) {
            throw new UnsupportedOperationException();
        }

        /**
         * Returns the count before removal. Removing at least as many as the key holds drops the
         * key through keySet. Removing fewer takes the first values the live view's iterator
         * yields. For example, a key with three values and occurrences 2 keeps one value and
         * returns 3.
         */
        @Override
        @SuppressWarnings("unchecked")
        public int removeCount(@NullableDecl Object element, int occurrences) {
            // Negative occurrences are refused. Zero removes nothing and returns the current
            // count.
            Checks.checkNonNegative("occurrences", occurrences);
            Collection<V> values = map.get(element);
            if (values == null) {
                return 0;
            }
            int oldCount = values.size();
            if (occurrences >= oldCount) {
                keySet().remove(element);
            } else {
                Iterator<V> iterator = createCollection((K) element, values).iterator();
                for (int i = 0; i < occurrences; i++) {
                    iterator.next();
                    iterator.remove();
                }
            }
            return oldCount;
        }

        @Override
        public int setCount(K element, int count) {
            return CountedItems.setCount(this, element, count);
        }

        @Override
        public boolean compareAndSetCount(K element, int oldCount, int newCount) {
            return CountedItems.compareAndSet(this, element, oldCount, newCount);
        }

        @Override
        public Set<K> elementSet() {
            return keySet();
        }

        /**
         * Gives one entry per key, with its value count as it stands when next is called.
         */
        @Override
        public Set<MultisetEntry<K>> entrySet() {
            return new AbstractSet<MultisetEntry<K>>() {
                @Override
                public Iterator<MultisetEntry<K>> iterator() {
                    final Iterator<Map.Entry<K, Collection<V>>> entries = map.entrySet().iterator();
                    return new Iterator<MultisetEntry<K>>() {
                        @NullableDecl
                        Map.Entry<K, Collection<V>> current;

                        @Override
                        public boolean hasNext() {
                            return entries.hasNext();
                        }

                        @Override
                        public MultisetEntry<K> next() {
                            current = entries.next();
                            return CountedItems.of(current.getKey(), current.getValue().size());
                        }

                        // Removing an entry takes the whole key out, and its value count leaves
                        // totalSize.
                        @Override
                        public void remove() {
                            Preconditions6.checkState(current != null);
                            totalSize -= current.getValue().size();
                            current.getValue().clear();
                            entries.remove();
                            current = null;
                        }
                    };
                }

                @Override
                public int size() {
                    return map.size();
                }
            };
        }

        @Override
        public Iterator<K> iterator() {
            return CountedItems.iteratorOf(this);
        }

        /**
         * Counts values, so a key with three values is seen three times; elementSet lists each key
         * once.
         */
        @Override
        public int size() {
            return totalSize;
        }

        @Override
        public boolean contains(@NullableDecl Object element) {
            return map.containsKey(element);
        }

        /**
         * Removes one value of the key. Returns false for an absent key, because removeCount then
         * returns 0.
         */
        @Override
        public boolean remove(@NullableDecl Object element) {
            return removeCount(element, 1) > 0;
        }

        @Override
        public void clear() {
            MapBackedMultimap.this.clear();
        }

        @Override
        public boolean equals(@NullableDecl Object object) {
            return CountedItems.equalsImpl(this, object);
        }

        /**
         * The hash of the entry set, made of keys paired with their counts.
         */
        @Override
        public int hashCode() {
            return entrySet().hashCode();
        }
    }
}
