package app.util;

import java.util.Collection;
import java.util.List;

/** Makes the immutable table of two or more cells over the given row and column keys, in their order. */
public final class ImmutableTables {
    private ImmutableTables() {
    }

    public static <R, C, V> ImmutableTable<R, C, V> create(
            List<Cell<R, C, V>> cells, Collection<R> rowKeys, Collection<C> columnKeys) {
        return new DenseTable<>(ImmutableList.copyOf(cells), ElementFilter.copyOf(rowKeys), ElementFilter.copyOf(columnKeys));
    }
}
