/*
 * Stores a table as nested maps: backingMap maps each row key to a row map that factory makes on
 * the first put into that row. Lookups treat null keys as absent, since put refuses nulls;
 * column-wide operations (containsColumn, containsValue, size, removeColumn, the column key set)
 * scan every row. The removal paths here (remove, removeColumn, the cell iterator and the column
 * key set) drop a row once it loses its last cell, so a present row has at least one cell. The row
 * map view is built once and cached, while the other views are made on each call.
 */
package app.util;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A table held as a map from each row key to its row, a map from column key to value, made by {@code factory}.
 * A row is there while it has a cell: removing its last cell removes it. The row, column, row map, cell, key and
 * value views are live.
 */
public class AbstractTable3<R, C, V> extends AbstractTable2<R, C, V> implements Serializable {
    /**
     * Owned by the table; the views read and write through it.
     */
    public final Map<R, Map<C, V>> backingMap;
    public final Factory<? extends Map<C, V>> factory;
    /**
     * Built by rowMap on first use; being transient, it is not serialized and is rebuilt on the
     * first rowMap call after deserialization.
     */
    @NullableDecl
    public transient Map<R, Map<C, V>> rowMapView;

    public AbstractTable3(Map<R, Map<C, V>> backingMap, Factory<? extends Map<C, V>> factory) {
        this.backingMap = backingMap;
        this.factory = factory;
    }

    // Queries

    @Override
    public boolean contains(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
        // A null row key, a missing row or a null column key each give false without a lookup in
        // the row.
        Map<C, V> row = rowKey == null ? null : EntryIterators.safeGet(backingMap, rowKey);
        return row != null && columnKey != null && EntryIterators.safeContainsKey(row, columnKey);
    }

    @Override
    public boolean containsRow(@NullableDecl Object rowKey) {
        return rowKey != null && EntryIterators.safeContainsKey(backingMap, rowKey);
    }

    @Override
    public boolean containsColumn(@NullableDecl Object columnKey) {
        if (columnKey == null) {
            return false;
        }
        // Linear in the number of rows: each row map is asked for the column key.
        for (Map<C, V> row : backingMap.values()) {
            if (EntryIterators.safeContainsKey(row, columnKey)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsValue(@NullableDecl Object value) {
        // put never stores null, so a null value can be rejected without a scan.
        if (value == null) {
            return false;
        }
        for (Map<C, V> row : backingMap.values()) {
            if (row.containsValue(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public V get(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
        Map<C, V> row = rowKey == null ? null : EntryIterators.safeGet(backingMap, rowKey);
        return row == null || columnKey == null ? null : EntryIterators.safeGet(row, columnKey);
    }

    @Override
    public int size() {
        // Walks every row on each call, summing the cell counts.
        int size = 0;
        for (Map<C, V> row : backingMap.values()) {
            size += row.size();
        }
        return size;
    }

    // Changes

    @Override
    public void clear() {
        backingMap.clear();
    }

    @Override
    public V put(R rowKey, C columnKey, V value) {
        // Nulls are refused here, which is why the queries and removals can read null as absent.
        Preconditions6.checkNotNull(rowKey);
        Preconditions6.checkNotNull(columnKey);
        Preconditions6.checkNotNull(value);
        Map<C, V> row = backingMap.get(rowKey);
        // The first cell of a row makes and stores the row map before the put; put("a", "x", 1) on
        // an empty table adds row "a", stores "x" to 1 in it and returns null as the previous
        // value.
        if (row == null) {
            row = factory.get();
            backingMap.put(rowKey, row);
        }
        return row.put(columnKey, value);
    }

    @Override
    public V remove(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
        if (rowKey == null || columnKey == null) {
            return null;
        }
        Map<C, V> row = EntryIterators.safeGet(backingMap, rowKey);
        if (row == null) {
            return null;
        }
        V value = row.remove(columnKey);
        // Keeps a present row non-empty, so containsRow and the row key set show only rows with
        // cells.
        if (row.isEmpty()) {
            backingMap.remove(rowKey);
        }
        return value;
    }

    /** Removes every cell of the column; returns them as a map from row key to value. */
    public Map<R, V> removeColumn(@NullableDecl Object columnKey) {
        // A LinkedHashMap keeps the result in the rows' iteration order.
        Map<R, V> removed = new java.util.LinkedHashMap<R, V>();
        // Rows are dropped through the entry iterator, so backingMap can change while it is
        // walked.
        for (Iterator<Map.Entry<R, Map<C, V>>> rows = backingMap.entrySet().iterator(); rows.hasNext(); ) {
            Map.Entry<R, Map<C, V>> row = rows.next();
            V value = row.getValue().remove(columnKey);
            // Values are never null, so null means this row had no such cell; only rows that lost
            // a cell are checked for emptiness.
            if (value != null) {
                removed.put(row.getKey(), value);
                if (row.getValue().isEmpty()) {
                    rows.remove();
                }
            }
        }
        return removed;
    }

    // Views

    @Override
    public Map<C, V> row(R rowKey) {
        return new stU<R, C, V>(this, rowKey);
    }

    @Override
    public Map<R, V> column(final C columnKey) {
        return new PerKeyMapView(this, columnKey);
    }

    /** The cells, row by row; removing a row's last cell removes the row. */
    @Override
    public Iterator<Cell<R, C, V>> cellSpliterator() {
        // A two-level walk: rows outside, the current row's cells inside; cells starts empty so
        // the first next moves to the first row.
        final Iterator<Map.Entry<R, Map<C, V>>> rows = backingMap.entrySet().iterator();
        return new Iterator<Cell<R, C, V>>() {
            Map.Entry<R, Map<C, V>> row;
            Iterator<Map.Entry<C, V>> cells = IteratorSupport.emptyIterator();

            @Override
            public boolean hasNext() {
                // True while rows remain, because every stored row has at least one cell for next
                // to return.
                return rows.hasNext() || cells.hasNext();
            }

            @Override
            public Cell<R, C, V> next() {
                if (!cells.hasNext()) {
                    if (!rows.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    row = rows.next();
                    cells = row.getValue().entrySet().iterator();
                }
                Map.Entry<C, V> cell = cells.next();
                // Each cell is a new TableCell with the keys and value read now.
                return new TableCell<R, C, V>(row.getKey(), cell.getKey(), cell.getValue());
            }

            @Override
            public void remove() {
                // Removes the cell through the row's own iterator, then drops the row through the
                // outer iterator if that was its last cell.
                cells.remove();
                if (row.getValue().isEmpty()) {
                    rows.remove();
                }
            }
        };
    }

    @Override
    public Set<C> columnKeySet() {
        return new AbstractSet<C>() {
            @Override
            public Iterator<C> iterator() {
                // Copies the column keys first, so that removeColumn, which changes backingMap,
                // can run while the caller iterates.
                List<C> columns = new ArrayList<C>();
                for (Iterator<C> keys = createColumnKeyIterator(); keys.hasNext(); ) {
                    columns.add(keys.next());
                }
                return new RemovingIterator<C>(columns.iterator()) {
                    @Override
                    public void removeLast(C columnKey) {
                        removeColumn(columnKey);
                    }
                };
            }

            @Override
            public int size() {
                int size = 0;
                // Counts distinct column keys by walking them all on each call.
                for (Iterator<C> keys = createColumnKeyIterator(); keys.hasNext(); keys.next()) {
                    size++;
                }
                return size;
            }

            @Override
            public boolean contains(Object o) {
                return containsColumn(o);
            }

            @Override
            public boolean remove(Object o) {
                // True when at least one cell was removed.
                return !removeColumn(o).isEmpty();
            }
        };
    }

    /** Each column key once, in the order the rows first hold them (a sorted table's in its column order). */
    public Iterator<C> createColumnKeyIterator() {
        return new DistinctKeyIterator(this);
    }

    @Override
    public Map<R, Map<C, V>> rowMap() {
        Map<R, Map<C, V>> result = rowMapView;
        // Builds the view on the first call and returns the same one after that.
        return result == null ? rowMapView = createRowMap() : result;
    }

    /** The row map view: each row key with its live row; removing a key removes the row. */
    public Map<R, Map<C, V>> createRowMap() {
        return new AbstractMap<R, Map<C, V>>() {
            @Override
            public Map<C, V> get(Object rowKey) {
                // The cast is unchecked; containsRow has already checked that a row exists under
                // this key.
                return containsRow(rowKey) ? row((R) rowKey) : null;
            }

            @Override
            public boolean containsKey(Object rowKey) {
                return containsRow(rowKey);
            }

            @Override
            public Map<C, V> remove(Object rowKey) {
                // Removes the whole row from backingMap and returns its row map.
                return rowKey == null ? null : backingMap.remove(rowKey);
            }

            @Override
            public Set<R> keySet() {
                // The key set is backingMap's own, so removing a key there removes the row.
                return backingMap.keySet();
            }

            @Override
            public Set<Map.Entry<R, Map<C, V>>> entrySet() {
                return (Set) new EntrySetView4(AbstractTable3.this);
            }
        };
    }

    @Override
    public Map<C, Map<R, V>> columnMap() {
        return new GroupedMapView(this);
    }

    /** Walks a snapshot and hands each removal to {@link #removeLast}. */
    abstract static class RemovingIterator<T> implements Iterator<T> {
        /**
         * Walks a copy, so the table can change while it is in use.
         */
        final Iterator<T> snapshot;
        T last;
        boolean canRemove;

        RemovingIterator(Iterator<T> snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public boolean hasNext() {
            return snapshot.hasNext();
        }

        @Override
        public T next() {
            last = snapshot.next();
            canRemove = true;
            return last;
        }

        @Override
        public void remove() {
            // Allows one remove per next; a second remove, or one before any next, fails the state
            // check.
            Preconditions6.checkState(canRemove);
            canRemove = false;
            removeLast(last);
        }

        abstract void removeLast(T element);
    }
}
