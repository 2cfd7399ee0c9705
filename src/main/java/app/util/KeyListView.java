/*
 * Presents an immutable map's keys as a list. The size and membership answers come from the map,
 * and reads by position come from the map's entry list.
 */
package app.util;

import java.util.Map;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The key set of an immutable map, read from its entries in order. */
public final class KeyListView<K> extends AbstractListView<K> {
    private final ImmutableMap<K, ?> map;

    public KeyListView(ImmutableMap<K, ?> map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(@NullableDecl Object object) {
        return map.containsKey(object);
    }

    /**
     * Takes the index-th entry from the list form of the entry set and returns its key, so the key
     * order follows the entry order.
     */
    @Override
    public K getElement(int index) {
        return ((Map.Entry<K, ?>) map.entrySet().asList().get(index)).getKey();
    }

    @Override
    public boolean isPartialView() {
        return true;
    }
}
