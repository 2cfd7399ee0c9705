package app.util;

import java.util.Map;

/**
 * An immutable table of two or more cells, each found by its place: {@link #getCellAt} and {@link #getValueAt}
 * walk the cells in the order they were built.
 */
public abstract class IndexedTable<R, C, V> extends ImmutableTable<R, C, V> {

    public abstract Cell<R, C, V> getCellAt(int index);

    public abstract V getValueAt(int index);

    public abstract ImmutableMap<C, Map<R, V>> getColumnMap();

    public abstract ImmutableMap<R, Map<C, V>> getRowMap();

    public abstract TableSnapshot createSerializedForm();

    @Override
    public ImmutableMap<C, Map<R, V>> columnMap() {
        return getColumnMap();
    }

    @Override
    public ImmutableMap<R, Map<C, V>> rowMap() {
        return getRowMap();
    }

    @Override
    public TableSnapshot toSnapshot() {
        return createSerializedForm();
    }

    @Override
    public ElementFilter<Cell<R, C, V>> createCellSet() {
        ImmutableSortedCollectionBuilder<Cell<R, C, V>> cells = new ImmutableSortedCollectionBuilder<>(size());
        for (int i = 0; i < size(); i++) {
            cells.add(getCellAt(i));
        }
        return ElementFilter.copyOf(cells.build());
    }

    @Override
    public ImmutableCollection<V> createValueCollection() {
        ImmutableSortedCollectionBuilder<V> values = new ImmutableSortedCollectionBuilder<>(size());
        for (int i = 0; i < size(); i++) {
            values.add(getValueAt(i));
        }
        return values.build();
    }

    /** Refuses a second value for a row and column key that already hold one. */
    public final void checkNoDuplicate(R rowKey, C columnKey, V existingValue, V value) {
        Preconditions6.checkArgument(existingValue == null, Tables.immutableCell(rowKey, columnKey, value));
    }
}
