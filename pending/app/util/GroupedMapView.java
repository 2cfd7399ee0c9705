package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class GroupedMapView extends ViewCachingMap {
    public final GroupedTable source;

    public GroupedMapView(GroupedTable table) {
        this.source = table;
    }

    public GroupedMapView(GroupedTable table, GroupedMapAccess access) {
        this(table);
    }

    @Override
    public Set createEntrySet() {
        return new MapEntrySetView3(this);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.source.containsGroup(key);
    }

    @Override
    public Map get(Object key) {
        if (this.source.containsGroup(key)) {
            return this.source.group(key);
        } else {
            return null;
        }
    }

    @Override
    public Map remove(Object obj) {
        return this.source.containsGroup(obj) ? GroupedTable.removeGroup(this.source, obj) : null;
    }

    @Override
    public Set keySet() {
        return this.source.groupKeySet();
    }

    @Override
    public Collection createValues() {
        return new ValuesMapView(this);
    }
}
