package app.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A map that keeps its keys and values in two parallel arrays, slot by slot, and binds each value to one key
 * only: a value already bound elsewhere is refused. Its entries ({@link IndexedEntry3}) find their slot by key.
 */
public final class IndexedHashMap<K, V> extends AbstractMap<K, V> {
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int size;

    public int indexOfKey(@NullableDecl Object key) {
        for (int i = 0; i < size; i++) {
            if (EqualityUtil.equal(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfValue(@NullableDecl Object value) {
        for (int i = 0; i < size; i++) {
            if (EqualityUtil.equal(values[i], value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V put(@NullableDecl K key, @NullableDecl V value) {
        int index = indexOfKey(key);
        if (index != -1) {
            Object oldValue = values[index];
            if (EqualityUtil.equal(oldValue, value)) {
                return value;
            }
            replaceValueAt(this, index, value, false);
            return (V) oldValue;
        }
        Preconditions6.checkArgument(indexOfValue(value) == -1);
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        return null;
    }

    /** Binds {@code value} to the slot's key; where another key holds it, that is refused, or with {@code force} that entry goes. */
    public static void replaceValueAt(IndexedHashMap<?, ?> map, int index, @NullableDecl Object value, boolean force) {
        int other = map.indexOfValue(value);
        if (other != -1) {
            Preconditions6.checkArgument(force);
            map.removeAt(other);
            if (index == map.size) {
                index = other;
            }
        }
        map.values[index] = value;
    }

    /** Removes a slot; the last slot moves into it. */
    public void removeAt(int index) {
        size--;
        keys[index] = keys[size];
        values[index] = values[size];
        keys[size] = null;
        values[size] = null;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public int size() {
                return size;
            }

            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return new Iterator<Map.Entry<K, V>>() {
                    int next;

                    @Override
                    public boolean hasNext() {
                        return next < size;
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public Map.Entry<K, V> next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        return new IndexedEntry3(IndexedHashMap.this, next++);
                    }
                };
            }
        };
    }
}
