package app.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds an {@link ImmutableTable}: cells keep the order they were added in, and so do the row and column keys
 * (each at its first cell). Two cells with the same row and column key are refused when the table is built.
 */
public final class ImmutableTableBuilder<R, C, V> {
    private final List<Cell<R, C, V>> cells = new ArrayList<>();

    public ImmutableTableBuilder<R, C, V> add(Cell<? extends R, ? extends C, ? extends V> cell) {
        cells.add(ImmutableTable.<R, C, V>cellOf(cell.getRowKey(), cell.getColumnKey(), cell.getValue()));
        return this;
    }

    public ImmutableTable<R, C, V> build() {
        switch (cells.size()) {
            case 0:
                return ImmutableTable.empty();
            case 1:
                Cell<R, C, V> cell = cells.get(0);
                return ImmutableTable.of(cell.getRowKey(), cell.getColumnKey(), cell.getValue());
            default:
                Set<R> rowKeys = new LinkedHashSet<>();
                Set<C> columnKeys = new LinkedHashSet<>();
                for (Cell<R, C, V> each : cells) {
                    rowKeys.add(each.getRowKey());
                    columnKeys.add(each.getColumnKey());
                }
                return ImmutableTables.create(cells, rowKeys, columnKeys);
        }
    }
}
