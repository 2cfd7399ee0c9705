package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ValuesMapView extends MapValuesView {
    public final GroupedMapView backing;

    public ValuesMapView(GroupedMapView backing) {
        super(backing);
        this.backing = backing;
    }

    @Override
    public boolean remove(Object o) {
        for (Map.Entry entry : (Set<Map.Entry>) this.backing.entrySet()) {
            if (((Map) entry.getValue()).equals(o)) {
                AbstractTable3.removeKey(this.backing.source, entry.getKey());
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection collection) {
        Preconditions6.checkNotNull(collection);
        boolean wasMutated = false;
        for (Object k : IteratorSnapshots.copyOf(this.backing.source.keys().iterator())) {
            if (collection.contains(this.backing.source.get(k))) {
                AbstractTable3.removeKey(this.backing.source, k);
                wasMutated = true;
            }
        }
        return wasMutated;
    }

    @Override
    public boolean retainAll(Collection collection) {
        Preconditions6.checkNotNull(collection);
        boolean changed = false;
        for (Object key : IteratorSnapshots.copyOf(this.backing.source.keys().iterator())) {
            if (!collection.contains(this.backing.source.get(key))) {
                AbstractTable3.removeKey(this.backing.source, key);
                changed = true;
            }
        }
        return changed;
    }
}
