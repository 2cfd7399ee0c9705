/*
 * Read-only view over a row-sorted table. The row map and the row key set are returned as
 * unmodifiable sorted views, and each row's map is first passed through an unmodifiable wrapper
 * function.
 */
package app.util;

import java.util.Collections;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;

public final class UnmodifiableRowSortedTable<R, C, V> extends ForwardingRowSortedTable<R, C, V>
        implements SortedRowTable<R, C, V> {

    public static final long SERIAL_VERSION = 0L;

    public UnmodifiableRowSortedTable(SortedRowTable<R, ? extends C, ? extends V> delegate) {
        super(delegate);
    }

    @Override
    public SortedMap<R, Map<C, V>> rowMap() {
        Function5 immutableCast = TableFunctions.unmodifiableWrapper();
        return Collections.unmodifiableSortedMap(MapUtil.transformValues(delegate().rowMap(), immutableCast));
    }

    @Override
    public SortedSet<R> rowKeySet() {
        return Collections.unmodifiableSortedSet(delegate().rowKeySet());
    }

    @Override
    public SortedRowTable<R, C, V> delegate() {
        // The cast restores the sorted type that the constructor's delegate already had.
        return (SortedRowTable) super.delegate();
    }
}
