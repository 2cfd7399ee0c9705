/*
 * Presents a DenseTable as a read-only indexed map, with key positions from the table's row
 * indices.
 */
package app.util;

/**
 * Map view that wraps the arrays of a {@link DenseTable}.
 */
public final class ArrayBackedView extends AbstractIndexedMapView {
  public final DenseTable entries;

  public ArrayBackedView(DenseTable entries, ConstructorTag tag){
    this(entries);
  }

  public ArrayBackedView(DenseTable entries){
    // The view's size is the length of the table's row-count array.
    super(DenseTable.getRowCounts(entries).length);
    this.entries = entries;
  }

  @Override public ImmutableMap keyToIndex() {
    return DenseTable.getRowIndices(entries);
  }

  @Override public ImmutableMap valueAt(int index) {
    // Each index yields a TableColumnList over that column of the same table.
    return new TableColumnList(entries, index);
  }

  @Override
  public boolean isPartialView() {
    return false;
  }
}
