package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A collection that associates an ordered pair of keys, a row key and a
 * column key, with a single value.
 */
@DoNotMock("Use ImmutableTable, HashBasedTable, or another implementation")
public interface RowColumnTable<R, C, V> {
  /**
   * Returns whether a mapping exists for the given row and column keys.
   *
   * @param rowKey row key of mapping being looked up
   * @param columnKey column key of mapping being looked up
   */
  boolean contains(@NullableDecl Object rowKey, @NullableDecl Object columnKey);

  /**
   * Returns whether a mapping exists with the given row key.
   *
   * @param rowKey row key being looked up
   */
  boolean containsRow(@NullableDecl Object rowKey);

  /**
   * Returns whether a mapping exists with the given column key.
   *
   * @param columnKey column key being looked up
   */
  boolean containsColumn(@NullableDecl Object columnKey);

  /**
   * Returns whether a mapping exists with the given value.
   *
   * @param value value being looked up
   */
  boolean containsValue(@NullableDecl Object value);

  /**
   * Returns the value for the given row and column keys, or {@code null}.
   *
   * @param rowKey row key of mapping being looked up
   * @param columnKey column key of mapping being looked up
   */
  @NullableDecl
  V get(@NullableDecl Object rowKey, @NullableDecl Object columnKey);

  /**
   * Returns {@code true} if the table contains no mappings.
   */
  boolean isEmpty();

  /**
   * Returns the number of row key / column key / value mappings in the table.
   */
  int size();

  @Override
  boolean equals(@NullableDecl Object obj);

  @Override
  int hashCode();

  /** Removes all mappings from the table. */
  void clear();

  /**
   * Removes the mapping for the given keys and returns its value, or {@code null}.
   */
  @NullableDecl
  V remove(@NullableDecl Object rowKey, @NullableDecl Object columnKey);

  /**
   * Associates the given value with the given keys and returns the previous value, or {@code null}.
   */
  @NullableDecl
  V put(R rowKey, C columnKey, V value);

  /**
   * Copies all mappings from the given table to this table.
   */
  void putAll(RowColumnTable<? extends R, ? extends C, ? extends V> table);

  /**
   * Returns the set of row key / column key / value cells.
   */
  Set<TableCell<R, C, V>> cellSet();

  /**
   * Returns the set of row keys.
   */
  Set<R> rowKeySet();

  /**
   * Returns the set of column keys.
   */
  Set<C> columnKeySet();

  /**
   * Returns all values, which may contain duplicates.
   */
  Collection<V> values();

  /**
   * Returns a map from each row key to its map of column keys to values.
   */
  Map<R, Map<C, V>> rowMap();

  /**
   * Returns a map from each column key to its map of row keys to values.
   */
  Map<C, Map<R, V>> columnMap();

  /**
   * Returns the mappings of the given row as a map from column keys to values.
   *
   * @param rowKey key of row to search for in the table
   */
  Map<C, V> row(R rowKey);

  /**
   * Returns the mappings of the given column as a map from row keys to values.
   *
   * @param columnKey key of column to search for in the table
   */
  Map<R, V> column(C columnKey);
}
