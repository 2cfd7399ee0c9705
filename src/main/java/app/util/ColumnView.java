package app.util;

/** One column of a {@link DenseTable}: row key to the value in that column, rows without a value left out. */
public final class ColumnView extends AbstractIndexedMapView {
    public final DenseTable table;
    public final int column;

    public ColumnView(DenseTable table, int column) {
        super(DenseTable.getColumnCounts(table)[column]);
        this.table = table;
        this.column = column;
    }

    @Override
    public ImmutableMap keyToIndex() {
        return DenseTable.getRowIndices(table);
    }

    @Override
    public Object valueAt(int index) {
        return DenseTable.getValues(table)[index][column];
    }

    @Override
    public boolean isPartialView() {
        return true;
    }
}
