/*
 * Presents a table's cells as a Set backed by the table, with no copy of its own. Membership is
 * checked through the table's row map. Remove and clear write through to the table, and size and
 * iteration come from the table, so changes on either side show in the other.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The live cell set of an {@link AbstractTable2}: its cells come from the table's {@code cellSpliterator}. */
public class CellSetView<R, C, V> extends AbstractSet<Cell<R, C, V>> {
    public final AbstractTable2<R, C, V> table;

    public CellSetView(AbstractTable2<R, C, V> table) {
        this.table = table;
    }

    @Override
    public boolean contains(@NullableDecl Object o) {
        if (!(o instanceof Cell)) {
            return false;
        }
        Cell<?, ?, ?> cell = (Cell<?, ?, ?>) o;
        // A cell matches only if its row exists, that row has the column key, and the stored value
        // equals the cell's value. The key check lets a null value match only when the column is
        // really present.
        Map<C, V> row = EntryIterators.safeGet(table.rowMap(), cell.getRowKey());
        return row != null && EntryIterators.safeContainsKey(row, cell.getColumnKey())
                && Objects.equals(row.get(cell.getColumnKey()), cell.getValue());
    }

    @Override
    public boolean remove(@NullableDecl Object o) {
        // Only an exact row, column and value match is removed. A cell with a stale value leaves
        // the table unchanged and returns false.
        if (!contains(o)) {
            return false;
        }
        Cell<?, ?, ?> cell = (Cell<?, ?, ?>) o;
        table.remove(cell.getRowKey(), cell.getColumnKey());
        return true;
    }

    @Override
    public void clear() {
        table.clear();
    }

    @Override
    public Iterator<Cell<R, C, V>> iterator() {
        return table.cellSpliterator();
    }

    @Override
    public int size() {
        return table.size();
    }
}
