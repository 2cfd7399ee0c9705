/*
 * Forwards reads to the wrapped table and wraps every collection or map that comes back in an
 * unmodifiable view. Changes to the table therefore still show through, while every mutator here
 * throws.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A read-only view of a table: reads go to the table and show its changes, its rows, columns, cells and values
 * are read-only too, and every change throws {@link UnsupportedOperationException}.
 */
public class ForwardingRowSortedTable<R, C, V> extends ForwardingTable<R, C, V> {
    public final Table<? extends R, ? extends C, ? extends V> delegate;

    public ForwardingRowSortedTable(Table<? extends R, ? extends C, ? extends V> delegate) {
        // A null table is rejected here, at construction, rather than on the first read.
        this.delegate = Preconditions6.checkNotNull(delegate);
    }

    @Override
    public Table<R, C, V> delegate() {
        // Widens the wildcard types of the wrapped table; values come back out through it, and
        // every mutator on this class throws.
        return (Table<R, C, V>) delegate;
    }

    @Override
    public Set<Cell<R, C, V>> cellSet() {
        return Collections.unmodifiableSet(super.cellSet());
    }

    @Override
    public Map<R, V> column(C columnKey) {
        return Collections.unmodifiableMap(super.column(columnKey));
    }

    @Override
    public Set<C> columnKeySet() {
        return Collections.unmodifiableSet(super.columnKeySet());
    }

    @Override
    public Map<C, Map<R, V>> columnMap() {
        // The outer map is unmodifiable, and each inner column map is also passed through
        // TableFunctions.unmodifiableWrapper, so neither level can be changed.
        return Collections.unmodifiableMap(EntryIterators.transform(super.columnMap(), TableFunctions.<R, V>unmodifiableWrapper()));
    }

    @Override
    public Map<C, V> row(R rowKey) {
        return Collections.unmodifiableMap(super.row(rowKey));
    }

    @Override
    public Set<R> rowKeySet() {
        return Collections.unmodifiableSet(super.rowKeySet());
    }

    @Override
    public Map<R, Map<C, V>> rowMap() {
        // Same two-level wrapping as columnMap, applied to the row maps.
        return Collections.unmodifiableMap(EntryIterators.transform(super.rowMap(), TableFunctions.<C, V>unmodifiableWrapper()));
    }

    @Override
    public Collection<V> values() {
        return Collections.unmodifiableCollection(super.values());
    }

    @Override
    public void clear() {
        // Throws even when there would be nothing to change, for example clear on an empty table.
        throw new UnsupportedOperationException();
    }

    @Override
    public V put(R rowKey, C columnKey, V value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void putAll(Table<? extends R, ? extends C, ? extends V> table) {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object rowKey, Object columnKey) {
        throw new UnsupportedOperationException();
    }
}
