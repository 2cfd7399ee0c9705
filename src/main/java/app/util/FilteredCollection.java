/*
 * A value view of a per-key map whose removals act on the backing map, removing each entry whose
 * value matches a predicate.
 */
package app.util;

import java.util.Collection;

public class FilteredCollection extends MapValueView<Object, Object> {
    public final PerKeyMapView delegate;

    public FilteredCollection(PerKeyMapView perKeyMapView) {
        super(perKeyMapView);
        this.delegate = perKeyMapView;
    }

    @Override
    public boolean remove(Object obj) {
        // A null argument returns false without touching the map.
        return obj != null && this.delegate.removeIfMatch(EntryIterators.valuePredicate(CollectionUtil.valueOf(obj)));
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return this.delegate.removeIfMatch(EntryIterators.valuePredicate(CollectionUtil.collectionOf(collection)));
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        // Retaining is done by removing every entry whose value is not in the given collection.
        return this.delegate.removeIfMatch(EntryIterators.valuePredicate(CollectionUtil.negate(CollectionUtil.collectionOf(collection))));
    }
}
