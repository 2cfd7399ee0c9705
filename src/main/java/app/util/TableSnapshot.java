/*
 * Captures a table as flat arrays of row keys, column keys and cell values, plus per-cell index
 * arrays, and rebuilds an immutable table from them. Position i of both index arrays pairs
 * values[i] with its row key and its column key.
 */
package app.util;

import java.io.Serializable;

/** A serialized representation of a table of cells. */
public final class TableSnapshot implements Serializable {
  public static final long SERIAL_VERSION = 0L;

  public final Object[] rowKeys;
  public final Object[] columnKeys;

  public final Object[] values;
  public final int[] rowIndices;
  public final int[] columnIndices;

  public TableSnapshot(
      Object[] rowKeys,
      Object[] columnKeys,
      Object[] values,
      int[] rowIndices,
      int[] columnIndices) {
    this.rowKeys = rowKeys;
    this.columnKeys = columnKeys;
    this.values = values;
    this.rowIndices = rowIndices;
    this.columnIndices = columnIndices;
  }

  /**
   * Creates a serializable snapshot of the given cells, with the specified ordered row and column
   * keys.
   */
  public static TableSnapshot create(
      Table<?, ?, ?> table, int[] rowIndices, int[] columnIndices) {
    // toTable reads rowIndices[i] and columnIndices[i] against values[i], so the caller's index
    // arrays must follow the order in which table.values() yields the cells.
    return new TableSnapshot(
        table.rowKeySet().toArray(), table.columnKeySet().toArray(), table.values().toArray(),
        rowIndices, columnIndices);
  }

  /** Rebuilds the table from the stored keys, values and indices. */
  public Object toTable() {
    if (values.length == 0) {
      return Table.emptyTable();
    }
    // A single value ignores both index arrays and pairs the first row key with the first column
    // key.
    if (values.length == 1) {
      Object firstRowKey = rowKeys[0];
      Object firstColumnKey = columnKeys[0];
      Object firstValue = values[0];
      return Table.singleCell(firstRowKey, firstColumnKey, firstValue);
    }
    ImmutableSortedCollectionBuilder cells = new ImmutableSortedCollectionBuilder(values.length);
    // For example, with rowKeys [r0, r1], columnKeys [c0], rowIndices [1, 0] and columnIndices [0,
    // 0], the loop yields the cells (r1, c0, values[0]) and (r0, c0, values[1]); an index past the
    // end of its key array throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < values.length; i++) {
      Object rowKey = rowKeys[rowIndices[i]];
      Object columnKey = columnKeys[columnIndices[i]];
      Object value = values[i];

      cells.add(Table.cell(rowKey, columnKey, value));
    }

    return ImmutableTables.create(
        cells.build(), ImmutableList.copyOf(rowKeys), ImmutableList.copyOf(columnKeys));
  }
}
