/*
 * Table whose rows live in a SortedMap, so rowMap and rowKeySet are narrowed to sorted types. The
 * constructor accepts only a SortedMap backing, which getBackingSortedMap casts back.
 */
package app.util;

import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedTable2<R, C, V> extends AbstractTable3<R, C, V> implements SortedRowTable<R, C, V>
{

    public static final long serialVersionUID = 0L;

    public static SortedMap backingSortedMapOf(SortedTable2 table)
    {
        return table.getBackingSortedMap();
    }

    public SortedTable2(SortedMap<R, Map<C, V>> backingMap,
                        final Factory<? extends Map<C, V>> factory)
    {
        super(backingMap, factory);
    }

    private SortedMap<R, Map<C, V>> getBackingSortedMap()
    {
        return (SortedMap<R, Map<C, V>>) backingMap;
    }

    @Override
    public SortedSet<R> rowKeySet()
    {
        return (SortedSet<R>) rowMap().keySet();
    }

    @Override
    public SortedMap<R, Map<C, V>> rowMap()
    {
        return (SortedMap<R, Map<C, V>>) super.rowMap();
    }

    @Override
    public SortedMap<R, Map<C, V>> createRowMap()
    {
        // The casts in rowMap and rowKeySet rely on super.rowMap() returning a sorted map, such as
        // the SortedRowMap built here.
        return new SortedRowMap(this, null);
    }
}
