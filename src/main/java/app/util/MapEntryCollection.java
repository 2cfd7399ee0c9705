/*
 * Presents a multimap's key-value pairs as an immutable collection of Map.Entry. Iteration, size,
 * partial-view status and membership are all answered by the backing ImmutableMapBase.
 */
package app.util;

import java.util.Map;

public class MapEntryCollection<K, V> extends ImmutableCollection<Map.Entry<K, V>> {
    public static final long serialVersionUID = 0L;
    public final ImmutableMapBase<K, V> multimap;

    public MapEntryCollection(ImmutableMapBase<K, V> multimap) {
        this.multimap = multimap;
    }

    @Override
    public AbstractIterator<Map.Entry<K, V>> iterator() {
        return multimap.entryIterator();
    }

    @Override
    public boolean isPartialView() {
        return multimap.isPartialView();
    }

    @Override
    public int size() {
        return multimap.size();
    }

    @Override
    public boolean contains(Object object) {
        // Anything that is not a Map.Entry, including null, is reported absent. For entries,
        // membership is checked by key and value through containsEntry, not by entry identity.
        if (object instanceof Map.Entry<?, ?>) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            return multimap.containsEntry(entry.getKey(), entry.getValue());
        }
        return false;
    }
}
