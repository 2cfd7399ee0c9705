/*
 * Values view over GroupedMapView whose removals delete whole columns of the backing source table
 * instead of single entries.
 */
package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ValuesMapView extends MapValueView<Object, Object> {
    public final GroupedMapView backing;

    public ValuesMapView(GroupedMapView backing) {
        super(backing);
        this.backing = backing;
    }

    @Override
    public boolean remove(Object o) {
        // Stops at the first entry whose column map equals o, so only one column is removed even
        // if several are equal.
        for (Map.Entry entry : (Set<Map.Entry>) this.backing.entrySet()) {
            if (((Map) entry.getValue()).equals(o)) {
                this.backing.source.removeColumn(entry.getKey());
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection collection) {
        Preconditions6.checkNotNull(collection);
        boolean wasMutated = false;
        // The column keys are copied first because removeColumn changes the key set being looped
        // over; with columns a, b, c and a collection holding b's column, only b is removed and
        // true is returned.
        for (Object k : ImmutableList.copyOf(this.backing.source.columnKeySet().iterator())) {
            if (collection.contains(this.backing.source.column(k))) {
                this.backing.source.removeColumn(k);
                wasMutated = true;
            }
        }
        return wasMutated;
    }

    @Override
    public boolean retainAll(Collection collection) {
        Preconditions6.checkNotNull(collection);
        boolean changed = false;
        for (Object key : ImmutableList.copyOf(this.backing.source.columnKeySet().iterator())) {
            // Columns whose map is not in the collection are removed, so an empty collection
            // clears every column.
            if (!collection.contains(this.backing.source.column(key))) {
                this.backing.source.removeColumn(key);
                changed = true;
            }
        }
        return changed;
    }
}
