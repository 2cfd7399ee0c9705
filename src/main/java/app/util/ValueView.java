/*
 * Shows an immutable map's values as a collection that shares the map. Size comes from the map,
 * iteration uses a ValueIterator2 over this view, and membership is a scan of that iterator.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The values of an immutable map, read from its entries in order. */
public final class ValueView<K, V> extends ImmutableCollection<V> {
    private final ImmutableMap<K, V> map;

    public ValueView(ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    public static ImmutableMap mapOf(ValueView view) {
        return view.map;
    }

    @Override
    public AbstractIterator<V> iterator() {
        return new ValueIterator2(this);
    }

    @Override
    public boolean contains(@NullableDecl Object object) {
        // Null is answered false without scanning; any other object costs a walk over the values
        // until one matches.
        return object != null && IteratorSupport.contains(iterator(), object);
    }

    @Override
    public boolean isPartialView() {
        return true;
    }
}
