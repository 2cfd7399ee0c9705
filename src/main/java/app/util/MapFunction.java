/*
 * Function that maps a key to a column map of the table reached through the entry-set view's
 * grouped map.
 */
package app.util;

import java.util.Map;

public class MapFunction implements Function5 {
    public final MapEntrySetView3 source;

    public MapFunction(MapEntrySetView3 source) {
        this.source = source;
    }

    @Override
    public Map apply(Object other) {
        return this.source.groupedMap.source.column(other);
    }
}
