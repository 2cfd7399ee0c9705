/*
 * A collection of map entries that forwards to the given collection, but wraps its iterator with
 * EntryIterators.wrap and builds arrays through the inherited standard helpers instead of the
 * delegate's toArray.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class EntrySetView3<K, V> extends ForwardingCollection<Map.Entry<K, V>> {

    public final Collection<Map.Entry<K, V>> entries;

    public EntrySetView3(Collection<Map.Entry<K, V>> entries) {
        this.entries = entries;
    }

    @Override
    public Collection<Map.Entry<K, V>> delegate() {
        return entries;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return EntryIterators.wrap(entries.iterator());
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
