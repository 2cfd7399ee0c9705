/*
 * Live read-through view of a map whose values are converted on every access by valueFunction,
 * which receives both the key and the original value. Keys, size and membership come straight from
 * the backing map, and remove and clear write through to it. Nothing is cached, so each get
 * recomputes the value.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TransformedMap<K, V1, V2> extends IteratorBasedMap<K, V2> {
    public final Map<K, V1> backingMap;
    public final BinaryMapper<? super K, ? super V1, V2> valueFunction;

    public TransformedMap(Map<K, V1> backingMap, BinaryMapper<? super K, ? super V1, V2> valueFunction) {
        this.backingMap = Preconditions6.checkNotNull(backingMap);
        this.valueFunction = Preconditions6.checkNotNull(valueFunction);
    }

    @Override
    public int size() {
        return this.backingMap.size();
    }

    @Override
    public boolean containsKey(Object key) {
        return this.backingMap.containsKey(key);
    }

    @Override
    public V2 get(Object key) {
        V1 value = this.backingMap.get(key);
        // containsKey tells a missing key from one mapped to null, so a stored null still goes
        // through valueFunction, while a missing key gives null without calling it.
        return (value != null || this.backingMap.containsKey(key)) ? this.valueFunction.mapPair((K) key, value) : null;
    }

    @Override
    public V2 remove(Object key) {
        // Returns the transformed form of the removed value; an absent key returns null and the
        // function is not called.
        return this.backingMap.containsKey(key) ? this.valueFunction.mapPair((K) key, this.backingMap.remove(key)) : null;
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    @Override
    public Set<K> keySet() {
        return this.backingMap.keySet();
    }

    @Override
    public Iterator<Map.Entry<K, V2>> entryIterator() {
        // Entries from this iterator carry values passed through valueFunction together with their
        // keys.
        return IteratorSupport.transform(this.backingMap.entrySet().iterator(), EntryIterators.asEntryTransformer(this.valueFunction));
    }

    @Override
    public Collection<V2> values() {
        return new ValuesView<>(this);
    }
}
