package app.util;

/** Makes the cells an indexed table hands out. */
public final class CellFactory {
    private CellFactory() {
    }

    public static <R, C, V> Cell<R, C, V> create(R rowKey, C columnKey, V value) {
        return Tables.immutableCell(rowKey, columnKey, value);
    }
}
