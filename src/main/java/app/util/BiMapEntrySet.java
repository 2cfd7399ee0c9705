/*
 * Presents the map's entries as a set. Lookups read the delegate's entry set, iteration goes
 * through the map's own entry iterator, and clear goes to the map itself. Removing an entry also
 * removes its value from the inverse side.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The entry set of a {@link BiMapBase}: removing an entry also removes its value from the inverse. */
public class BiMapEntrySet<K, V> extends BaseSetView<Map.Entry<K, V>> {
    public final BiMapBase<K, V> map;

    public BiMapEntrySet(BiMapBase<K, V> map) {
        this.map = map;
    }

    @Override
    public Set<Map.Entry<K, V>> createKeySet() {
        return BiMapBase.delegateOf(map).entrySet();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean remove(@NullableDecl Object object) {
        Set<Map.Entry<K, V>> entries = createKeySet();
        // Only an object that the delegate's entry set holds reaches the cast below. Anything else
        // returns false and changes nothing.
        if (!entries.contains(object)) {
            return false;
        }
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
        // The inverse mapping, keyed by the entry's value, is dropped before entries.remove drops
        // the forward entry.
        BiMapBase.removeInverseOf(map, entry.getValue());
        entries.remove(entry);
        return true;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return map.entryIterator();
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return removeAllElements(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return retainAllElements(collection);
    }

    @Override
    public Object[] toArray() {
        return standardToArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return standardToArrayTyped(array);
    }
}
