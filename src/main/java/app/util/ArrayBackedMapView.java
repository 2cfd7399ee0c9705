/*
 * Presents a DenseTable as a full indexed map view that is never partial: its size is the length
 * of the table's column-count array, each index yields a new ColumnView, and keys resolve through
 * the table's column index map.
 */
package app.util;

public final class ArrayBackedMapView extends AbstractIndexedMapView {
    public final DenseTable source;

    public ArrayBackedMapView(DenseTable table, AccessMarker marker) {
        this(table);
    }

    public ArrayBackedMapView(DenseTable table) {
        super(DenseTable.getColumnCounts(table).length);
        this.source = table;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public ImmutableMap valueAt(int i) {
        return new ColumnView(this.source, i);
    }

    @Override
    public ImmutableMap keyToIndex() {
        return DenseTable.getColumnIndices(this.source);
    }
}
