/*
 * Implements most table operations on top of the row map, column map, size and row views that a
 * subclass supplies. Lookups go to a row map first and then to the column key inside it, writes go
 * through row(rowKey), and clearing runs through the cell set's iterator. The cell set and values
 * views are created on first use and cached in transient fields.
 */
package app.util;

import com.google.errorprone.annotations.concurrent.LazyInit;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class AbstractTable2<R,C,V> implements Table<R,C,V> {

    /**
     * Created by values() on its first call, and null until then.
     */
    @LazyInit
    @NullableDecl
    public transient Collection<V> valueCollection;

    /**
     * Created by cellSet() on its first call and reused by clear, hashCode and cellIterator.
     */
    @LazyInit
    @NullableDecl
    public transient Set<Cell<R, C, V>> cellSet;

    @Override
    public boolean containsRow(@NullableDecl Object rowKey) {
        return EntryIterators.safeContainsKey(rowMap(), rowKey);
    }

    @Override
    public boolean containsColumn(@NullableDecl Object columnKey) {
        return EntryIterators.safeContainsKey(columnMap(), columnKey);
    }

    @Override
    public Set<R> rowKeySet() {
        return rowMap().keySet();
    }

    @Override
    public Set<C> columnKeySet() {
        return columnMap().keySet();
    }

    @Override
    public boolean containsValue(@NullableDecl Object value) {
        // Scans each row map in turn and stops at the first row that holds the value; an empty
        // table gives false.
        for (Map<C, V> row : rowMap().values()) {
            if (row.containsValue(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean contains(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
        Map<C, V> row = EntryIterators.safeGet(rowMap(), rowKey);
        return row != null && EntryIterators.safeContainsKey(row, columnKey);
    }

    @Override
    public V get(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
        Map<C, V> row = EntryIterators.safeGet(rowMap(), rowKey);
        // When the row is missing, this returns null without looking at the column key.
        return (V) ((row == null) ? null : EntryIterators.safeGet(row, columnKey));
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public void clear() {
        IteratorSupport.clear(cellSet().iterator());
    }

    @Override
    public V remove(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
        Map<C, V> row = EntryIterators.safeGet(rowMap(), rowKey);
        // Returns null, with no change, when no row exists for rowKey.
        return (V) ((row == null) ? null : EntryIterators.safeRemove(row, columnKey));
    }

    @Override
    public V put(R rowKey, C columnKey, V value) {
        // The row view returned for rowKey must accept puts; the previous value it returns is
        // passed back to the caller.
        return row(rowKey).put(columnKey, value);
    }

    @Override
    public void putAll(Table<? extends R, ? extends C, ? extends V> table) {
        // Copies cell by cell through put, so existing cells at the same row and column are
        // overwritten.
        for (Cell<? extends R, ? extends C, ? extends V> cell : table.cellSet()) {
            put(cell.getRowKey(), cell.getColumnKey(), cell.getValue());
        }
    }

    @Override
    public Set<Cell<R, C, V>> cellSet() {
        Set<Cell<R, C, V>> result = cellSet;
        return (result) == null ? cellSet = createCellSet() : result;
    }

    public Set<Cell<R, C, V>> createCellSet() {
        return new CellSetView(this);
    }

    @Override
    public Collection<V> values() {
        Collection<V> result = valueCollection;
        return (result) == null ? valueCollection = createValues() : result;
    }

    public Collection<V> createValues() {
        return new MapValuesView2(this);
    }

    public Iterator<V> cellIterator() {
        // Yields each cell's value in cell set order.
        return new EntryValueIterator3(this, cellSet().iterator());
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        return Tables.equalsImpl(this, obj);
    }

    @Override
    public int hashCode() {
        // Hashes the cell set, so tables with equal cells hash alike whatever their subclass.
        return cellSet().hashCode();
    }

    /**
     * Returns the string representation {@code rowMap().toString()}.
     */
    @Override
    public String toString() {
        return rowMap().toString();
    }

    public abstract Iterator<Cell<R, C, V>> cellSpliterator();
}
