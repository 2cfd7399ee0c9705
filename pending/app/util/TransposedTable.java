/*
 * Presents a table with rows and columns swapped as a view over a backing table, storing no cells
 * of its own. Each call is forwarded to the backing table with its two key arguments reversed, or
 * to the matching method for the other axis, so row lookups become column lookups and the reverse.
 * Calls with no key, such as size, values, containsValue and clear, pass through unchanged. Cell
 * iteration walks the backing cells and swaps each one's keys through TRANSPOSE_FUNCTION.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class TransposedTable<C, R, V> extends AbstractTable2<C, R, V> {
    /**
     * One shared function turns each backing cell into a cell with its row and column keys
     * swapped.
     */
    public static final Function5<Cell<?, ?, ?>, Cell<?, ?, ?>> TRANSPOSE_FUNCTION = new TransposeFunction();
    /**
     * Every read and write goes straight to this table, so the view always shows its current
     * contents.
     */
    public final Table<R, C, V> backingTable;

    public TransposedTable(Table<R, C, V> backingTable) {
        // A null backing table is rejected here rather than at a later call.
        this.backingTable = Preconditions6.checkNotNull(backingTable);
    }

    @Override
    public void clear() {
        this.backingTable.clear();
    }

    @Override
    public Map<C, V> row(R rowKey) {
        return this.backingTable.column(rowKey);
    }

    @Override
    public Set<R> columnKeySet() {
        return this.backingTable.rowKeySet();
    }

    @Override
    public Map<R, Map<C, V>> rowMap() {
        return this.backingTable.columnMap();
    }

    @Override
    public boolean containsCell(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
        // The backing table is keyed the other way round, so the two keys are passed in reverse
        // order.
        return this.backingTable.containsCell(columnKey, rowKey);
    }

    @Override
    public boolean containsColumn(@NullableDecl Object columnKey) {
        return this.backingTable.containsRow(columnKey);
    }

    @Override
    public boolean containsRow(@NullableDecl Object rowKey) {
        return this.backingTable.containsColumn(rowKey);
    }

    @Override
    public boolean containsValue(@NullableDecl Object value) {
        return this.backingTable.containsValue(value);
    }

    @Override
    public V get5(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
        return this.backingTable.get5(columnKey, rowKey);
    }

    @Override
    public V putCell(C rowKey, R columnKey, V value) {
        return this.backingTable.putCell(columnKey, rowKey, value);
    }

    @Override
    public void putAll(Table<? extends C, ? extends R, ? extends V> table) {
        // The incoming table is transposed first so that its rows end up as columns of the backing
        // table.
        this.backingTable.putAll(Tables.transpose(table));
    }

    @Override
    public V remove(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
        return this.backingTable.remove(columnKey, rowKey);
    }

    @Override
    public Map<R, V> column(C columnKey) {
        return this.backingTable.row(columnKey);
    }

    @Override
    public Set<C> rowKeySet() {
        return this.backingTable.columnKeySet();
    }

    @Override
    public Map<C, Map<R, V>> columnMap() {
        return this.backingTable.rowMap();
    }

    @Override
    public int size() {
        return this.backingTable.size();
    }

    @Override
    public Collection<V> values() {
        return this.backingTable.values();
    }

    @Override
    public Iterator<Cell<C, R, V>> cellSpliterator() {
        // Iterates lazily over the backing cells, mapping each one through TRANSPOSE_FUNCTION so
        // callers see cells keyed in this view's order.
        return IteratorSupport.transform(this.backingTable.cellSet().iterator(), TRANSPOSE_FUNCTION);
    }
}
