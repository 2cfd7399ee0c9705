/*
 * Presents a SortedTable2 as a sorted map from row key to row. Lookups go through the table's
 * containsRow and row methods, while removal, keys and ordering go through the table's backing
 * sorted map. The head, tail and sub maps wrap the matching range of the backing map in a new
 * SortedTable2 with the parent's factory and return that table's row map.
 */
package app.util;

import java.util.AbstractMap;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * The row map of a {@link SortedTable2}: its row keys in order, each with its live row. The head, tail and sub
 * maps are the row maps of tables over the matching part of the rows.
 */
public final class SortedRowMap<R, C, V> extends AbstractMap<R, Map<C, V>> implements SortedMap<R, Map<C, V>> {
    public final SortedTable2<R, C, V> table;

    public SortedRowMap(SortedTable2<R, C, V> table, Object marker) {
        this.table = table;
    }

    /**
     * The backing map is looked up on each call rather than kept in a field.
     */
    private SortedMap<R, Map<C, V>> rows() {
        return SortedTable2.backingSortedMapOf(table);
    }

    @Override
    public Map<C, V> get(Object rowKey) {
        // containsRow is checked first, so a missing row gives null as the Map contract expects,
        // whatever row would return for it.
        return table.containsRow(rowKey) ? table.row((R) rowKey) : null;
    }

    @Override
    public boolean containsKey(Object rowKey) {
        return table.containsRow(rowKey);
    }

    @Override
    public Map<C, V> remove(Object rowKey) {
        // A null key returns null without reaching the backing map, whose sorted lookup may throw
        // on null.
        return rowKey == null ? null : rows().remove(rowKey);
    }

    @Override
    public SortedSet<R> keySet() {
        // The cast holds only while the backing map's key set is a SortedSet.
        return (SortedSet<R>) rows().keySet();
    }

    @Override
    public Set<Map.Entry<R, Map<C, V>>> entrySet() {
        // Entries come from EntrySetView4 over the table, not from the backing map's own entry
        // set.
        return (Set) new EntrySetView4(table);
    }

    @Override
    public Comparator<? super R> comparator() {
        return rows().comparator();
    }

    @Override
    public R firstKey() {
        // Like SortedMap, firstKey and lastKey throw NoSuchElementException when there are no
        // rows.
        return rows().firstKey();
    }

    @Override
    public R lastKey() {
        return rows().lastKey();
    }

    @Override
    public SortedMap<R, Map<C, V>> headMap(R toKey) {
        // A null bound is rejected before the range is taken.
        return new SortedTable2<R, C, V>(rows().headMap(Preconditions6.checkNotNull(toKey)), table.factory).rowMap();
    }

    @Override
    public SortedMap<R, Map<C, V>> subMap(R fromKey, R toKey) {
        return new SortedTable2<R, C, V>(rows().subMap(Preconditions6.checkNotNull(fromKey),
                Preconditions6.checkNotNull(toKey)), table.factory).rowMap();
    }

    @Override
    public SortedMap<R, Map<C, V>> tailMap(R fromKey) {
        return new SortedTable2<R, C, V>(rows().tailMap(Preconditions6.checkNotNull(fromKey)), table.factory).rowMap();
    }
}
