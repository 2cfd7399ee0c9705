package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Static helpers for tables. */
public final class Tables {
    private Tables() {
    }

    /** Returns a cell that can't be changed, holding the given keys and value. */
    public static <R, C, V> Cell<R, C, V> immutableCell(@NullableDecl R rowKey, @NullableDecl C columnKey, @NullableDecl V value) {
        return new TableCell<>(rowKey, columnKey, value);
    }

    /** Whether {@code obj} is a table with the same cells. */
    public static boolean equalsImpl(Table<?, ?, ?> table, @NullableDecl Object obj) {
        return obj == table || (obj instanceof Table && table.cellSet().equals(((Table<?, ?, ?>) obj).cellSet()));
    }
}
