/*
 * A two-way map. Forward entries live in delegate, and reverse entries live in the delegate of the
 * paired inverse BiMapBase. Every write updates both sides so each value maps back to exactly one
 * key. A forward instance is wired by setDelegates, which builds its InverseBiMap partner pointing
 * back at it. The partner side is wired directly through the delegate-and-inverse constructor. The
 * static helpers expose the private update and removal steps to other classes, so the inverse side
 * can keep its partner's maps in step.
 */
package app.util;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class BiMapBase<K, V> extends ForwardingMap<K, V>
        implements MapContract<K, V>, Serializable {
    public static final long SERIAL_VERSION = 0L;

    /**
     * These fields are transient, so the caches, both backing maps and the inverse link are not
     * written during default serialization.
     */
    @NullableDecl public transient Set<K> keySetCache;
    @NullableDecl public transient Set<Entry<K, V>> entrySetCache;
    @NullableDecl public transient Set<V> valuesCache;
    @NullableDecl public transient Map<K, V> delegate;
    @NullableDecl public transient BiMapBase<V, K> inverse;

    /**
     * Forwards map and inverse to the two-argument constructor; marker only gives this overload
     * its own signature.
     */
    public BiMapBase(Map map, BiMapBase inverse, EntryIterator8 marker) {
        this(map, inverse);
    }

    public static Map delegateOf(BiMapBase map) {return map.delegate;}
    public static void updateInverseEntryOf(BiMapBase map, Object key, boolean containedKey, Object oldValue, Object newValue) {
        map.updateInverseEntry(key, containedKey, oldValue, newValue);
    }
    public static void updateInverseMap(BiMapBase map, Object key, boolean containedKey, Object oldValue, Object newValue) {
        updateInverseEntryOf(map, key, containedKey, oldValue, newValue);
    }
    public static void removeInverseOf(BiMapBase map, Object value) {map.removeFromInverse(value);}
    public static Object removeDelegateEntry(BiMapBase map, Object key) {return map.removeEntry(key);}

    public BiMapBase(Map<K, V> delegate, Map<V, K> inverse) {
        setDelegates(delegate, inverse);
    }

    public BiMapBase(
            Map<K, V> delegate, BiMapBase<V, K> inverse) {
        this.delegate = delegate;
        this.inverse = inverse;
    }

    @Override
    public Map<K, V> delegate() {return delegate;}

    /**
     * It may run once per instance, only on two distinct, empty maps. This guarantees the forward
     * and reverse sides start consistent.
     */
    public void setDelegates(Map<K, V> delegate, Map<V, K> inverse) {
        Preconditions.checkState(this.delegate == null);
        Preconditions.checkState(this.inverse == null);
        Preconditions.checkArgument(delegate.isEmpty());
        Preconditions.checkArgument(inverse.isEmpty());
        Preconditions.checkArgument(delegate != inverse);
        this.delegate = delegate;
        this.inverse = createInverse(inverse);
    }

    public BiMapBase<V, K> createInverse(Map<V, K> inverse) {
        return new InverseBiMap<>(inverse, this);
    }

    public void setInverse(BiMapBase<V, K> inverse) {
        this.inverse = inverse;
    }

    @Override
    public boolean containsValue(@NullableDecl Object value) {
        return inverse.containsKey(value);
    }

    @Override
    public V put(@NullableDecl K key, @NullableDecl V value) {
        return putInternal(key, value, false);
    }

    @Override
    public V forcePut(@NullableDecl K key, @NullableDecl V value) {
        return putInternal(key, value, true);
    }

    /**
     * An existing identical mapping returns at once without touching either side. With force,
     * inverse().remove(value) drops whatever key currently holds value on both sides. Without
     * force, a value already held by another key fails the argument check. For example, with
     * {a=1}, put(b, 1) is rejected, while forcePut(b, 1) removes a=1 and leaves {b=1} with inverse
     * {1=b}.
     */
    private V putInternal(
            @NullableDecl K key, @NullableDecl V value, boolean force) {
        checkKey(key);
        checkValue(value);
        boolean containedKey = containsKey(key);
        if (containedKey && EqualityUtil.equal(value, get(key))) {
            return value;
        }
        if (force) {
            inverse().remove(value);
        } else {
            boolean valueAbsent = !containsValue(value);
            // Decode the obfuscated error message.
            short key1 = (short) (KeyOffset.value() ^ 0xffff9ab5);
            short shift = (short) (KeyOffset.value() ^ 0xffffc454);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key1 + index) - shift);
                index++;
            }
            Preconditions.checkArgumentWithValue(valueAbsent, new String(codes, 0, index), value);
        }
        V oldValue = delegate.put(key, value);
        updateInverseEntry(key, containedKey, oldValue, value);
        return oldValue;
    }

    /**
     * When the key already existed, the old value's reverse entry must go first. For example,
     * changing a=1 to a=2 removes 1→a before adding 2→a, or 1 would still map back to a.
     */
    private void updateInverseEntry(
            K key, boolean containedKey, V oldValue, V newValue) {
        if (containedKey) {
            removeFromInverse(oldValue);
        }
        inverse.delegate.put(newValue, key);
    }

    @Override
    public V remove(@NullableDecl Object key) {
        // Checking containsKey first stops an absent key from yielding a null old value that would
        // then remove a null-keyed reverse entry.
        return containsKey(key) ? removeEntry(key) : null;
    }

    private V removeEntry(Object key) {
        V oldValue = delegate.remove(key);
        removeFromInverse(oldValue);
        return oldValue;
    }

    private void removeFromInverse(V oldValue) {
        inverse.delegate.remove(oldValue);
    }

    /**
     * Each entry goes through put, so a conflicting value stops the copy partway, with earlier
     * entries already stored on both sides.
     */
    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void clear() {
        delegate.clear();
        inverse.delegate.clear();
    }

    @Override
    public MapContract<V, K> inverse() {
        return inverse;
    }

    /**
     * Each view is created on first call and cached, so later calls return the same object.
     */
    @Override
    public Set<K> keySet() {
        Set<K> result = keySetCache;
        return (result == null) ? keySetCache = new MapKeySetView(this, null) : result;
    }

    @Override
    public Set<V> values() {
        Set<V> result = valuesCache;
        return (result == null) ? valuesCache = new MapEntriesView(this, null) : result;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        Set<Entry<K, V>> result = entrySetCache;
        return (result == null) ? entrySetCache = new BiMapEntrySet(this) : result;
    }

    public Iterator<Entry<K, V>> entryIterator() {
        Iterator<Entry<K, V>> iterator = delegate.entrySet().iterator();
        return new EntryIterator8(this, iterator);
    }

    /**
     * checkValue and checkKey are hooks that return the argument unchanged here. Subclasses can
     * override them to reject keys or values before putInternal changes anything.
     */
    public V checkValue(@NullableDecl V value) {
        return value;
    }

    public K checkKey(@NullableDecl K key) {
        return key;
    }
}
