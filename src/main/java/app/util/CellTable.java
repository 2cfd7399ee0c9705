package app.util;

/** A table, under the name a table's copy reads it by. */
public interface CellTable<R, C, V> extends Table<R, C, V> {
}
