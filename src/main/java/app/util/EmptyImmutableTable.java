/*
 * The single table with no cells: size is 0, the row and column maps are empty, and the cell set
 * and value collection are empty too.
 */
package app.util;

import java.util.Map;

/** The immutable table with no cells. */
public final class EmptyImmutableTable extends ImmutableTable<Object, Object, Object> {
    public static final EmptyImmutableTable INSTANCE = new EmptyImmutableTable();

    private EmptyImmutableTable() {
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public ImmutableMap<Object, Map<Object, Object>> rowMap() {
        return ImmutableMap.of();
    }

    @Override
    public ImmutableMap<Object, Map<Object, Object>> columnMap() {
        return ImmutableMap.of();
    }

    @Override
    public ElementFilter<Cell<Object, Object, Object>> createCellSet() {
        return ElementFilter.of();
    }

    @Override
    public ImmutableCollection<Object> createValueCollection() {
        return ImmutableList.of();
    }

    @Override
    public TableSnapshot toSnapshot() {
        // The zero-length index arrays match the table's zero cells.
        return TableSnapshot.create(this, new int[0], new int[0]);
    }
}
