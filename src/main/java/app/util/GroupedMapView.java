/*
 * Presents an AbstractTable3 as a map from column key to that column's map. Lookups, removal and
 * the key set come from the table's column methods, and the entry and value views are built over
 * this object.
 */
package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class GroupedMapView extends ViewCachingMap {
    public final AbstractTable3 source;

    public GroupedMapView(AbstractTable3 table) {
        this.source = table;
    }

    public GroupedMapView(AbstractTable3 table, AccessMarker access) {
        // The access marker is ignored; this constructor only delegates to the single-argument
        // one.
        this(table);
    }

    @Override
    public Set createEntrySet() {
        return new MapEntrySetView3(this);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.source.containsColumn(key);
    }

    @Override
    public Map get(Object key) {
        // Checking containsColumn first makes an absent key return null instead of whatever column
        // would give.
        if (this.source.containsColumn(key)) {
            return this.source.column(key);
        } else {
            return null;
        }
    }

    @Override
    public Map remove(Object obj) {
        return this.source.containsColumn(obj) ? this.source.removeColumn(obj) : null;
    }

    @Override
    public Set keySet() {
        return this.source.columnKeySet();
    }

    @Override
    public Collection createValues() {
        return new ValuesMapView(this);
    }
}
