/*
 * Read-only map view of one column of a DenseTable: keys come from the table's column index map,
 * and values from that column's slot in the values array.
 */
package app.util;

public final class TableColumnList extends AbstractIndexedMapView {
  public final DenseTable table;
  public final int column;

  public TableColumnList(DenseTable table, int column) {
    // The view's size is the table's row count entry for this column.
    super(DenseTable.getRowCounts(table)[column]);
    this.table = table;
    this.column = column;
  }

  @Override
  public ImmutableMap keyToIndex() {
    return DenseTable.getColumnIndices(table);
  }

  @Override
  public Object valueAt(int index) {
    return DenseTable.getValues(table)[column][index];
  }

  @Override
  public boolean isPartialView() {
    return true;
  }
}
