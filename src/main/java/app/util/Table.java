/*
 * Declares a two-key map where each value sits at a row key and a column key, and the table can be
 * read whole, by row, by column or cell by cell. The static factories at the end hand back tables
 * and cells made by ImmutableTable.
 */
package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A collection of values each found by a row key and a column key. */
public interface Table<R, C, V> {

    boolean contains(@NullableDecl Object rowKey, @NullableDecl Object columnKey);

    boolean containsRow(@NullableDecl Object rowKey);

    boolean containsColumn(@NullableDecl Object columnKey);

    boolean containsValue(@NullableDecl Object value);

    V get(@NullableDecl Object rowKey, @NullableDecl Object columnKey);

    boolean isEmpty();

    int size();

    @Override
    boolean equals(@NullableDecl Object obj);

    @Override
    int hashCode();

    void clear();

    @NullableDecl
    V put(R rowKey, C columnKey, V value);

    void putAll(Table<? extends R, ? extends C, ? extends V> table);

    @NullableDecl
    V remove(@NullableDecl Object rowKey, @NullableDecl Object columnKey);

    Map<C, V> row(R rowKey);

    Map<R, V> column(C columnKey);

    Set<Cell<R, C, V>> cellSet();

    Set<R> rowKeySet();

    Set<C> columnKeySet();

    Collection<V> values();

    Map<R, Map<C, V>> rowMap();

    Map<C, Map<R, V>> columnMap();

    /**
     * Delegates to ImmutableTable.empty(); the type parameters are inferred at the call site.
     */
    static <R, C, V> Table<R, C, V> emptyTable() {
        return ImmutableTable.empty();
    }

    /**
     * Builds a one-cell table from ImmutableTable.of with the three arguments.
     */
    static <R, C, V> Table<R, C, V> singleCell(R rowKey, C columnKey, V value) {
        return ImmutableTable.of(rowKey, columnKey, value);
    }

    /**
     * Makes a single cell through ImmutableTable.cellOf rather than a table.
     */
    static <R, C, V> Cell<R, C, V> cell(R rowKey, C columnKey, V value) {
        return ImmutableTable.cellOf(rowKey, columnKey, value);
    }
}
