/*
 * Read-only multiset view over the keys of an ImmutableMapBase, where each key's count is the size
 * of the collection stored for it in backingMap. Membership and the set of distinct elements come
 * straight from the map. Entries are read by position from the backing map's entry list.
 */
package app.util;

import java.util.Collection;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class MultimapKeyView extends CountedElementSet {
    public final ImmutableMapBase map;

    public MultimapKeyView(ImmutableMapBase immutableMapBase) {
        this.map = immutableMapBase;
    }

    @Override
    public boolean contains(@NullableDecl Object obj) {
        return map.containsKey(obj);
    }

    @Override
    public int count(@NullableDecl Object obj) {
        // A key absent from backingMap gets count 0 rather than an exception.
        Collection collection = (Collection) map.backingMap.get(obj);
        if (collection == null) {
            return 0;
        }
        return collection.size();
    }

    @Override
    public ElementFilter elementSet() {
        return map.keySet();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public MultisetEntry getEntry(int i) {
        // Index i follows backingMap's entry order, so entry i pairs that key with the size of its
        // collection.
        Map.Entry entry = (Map.Entry) map.backingMap.entrySet().asList().get(i);
        return CountedItems.of(entry.getKey(), ((Collection) entry.getValue()).size());
    }

    @Override
    public Object serializedForm() {
        return new SerializedReference(map);
    }

    @Override
    public boolean isPartialView() {
        return true;
    }
}
