/*
 * Stores an immutable table as a full rows-by-columns array, indexed by positions taken from the
 * row and column key sets. The constructor walks the cell list once. For each cell it stores the
 * value, counts cells per row and per column, and records the cell's row and column index in two
 * parallel arrays. getCellAt, getValueAt and size read those arrays, so cell order follows the
 * input list. Lookups by key go through rowIndices and columnIndices.
 */
package app.util;

import com.google.errorprone.annotations.Immutable;

import java.lang.reflect.Array;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Immutable(containerOf = {"R", "C", "V"})
public final class DenseTable<R, C, V> extends IndexedTable<R, C, V> {
    public final int[] cellColumns;
    public final int[] cellRows;
    public final ImmutableMap<C, ImmutableMap<R, V>> columnMap;
    public final int[] columnCounts;
    public final ImmutableMap<C, Integer> columnIndices;
    public final ImmutableMap<R, ImmutableMap<C, V>> rowMap;
    public final int[] rowCounts;
    public final ImmutableMap<R, Integer> rowIndices;
    public final V[][] values;

    // These static accessors return the internal arrays and maps themselves, so callers share this
    // table's state.
    public static Object[][] getValues(DenseTable table) {
        return table.values;
    }

    public static int[] getColumnCounts(DenseTable table) {
        return table.columnCounts;
    }

    public static int[] getRowCounts(DenseTable table) {
        return table.rowCounts;
    }

    public static ImmutableMap getRowIndices(DenseTable table) {
        return table.rowIndices;
    }

    public static ImmutableMap getColumnIndices(DenseTable table) {
        return table.columnIndices;
    }

    @Override
    public Cell<R, C, V> getCellAt(int i) {
        int i2 = this.cellRows[i];
        int i3 = this.cellColumns[i];
        return cellOf(rowKeySet().asList().get(i2), columnKeySet().asList().get(i3), this.values[i2][i3]);
    }

    @Override
    public V getValueAt(int i) {
        return this.values[this.cellRows[i]][this.cellColumns[i]];
    }

    public DenseTable(ImmutableList<Cell<R, C, V>> cellList, ElementFilter<R> rowSpace, ElementFilter<C> columnSpace) {
        // One slot exists for every possible row and column pair, so pairs without a cell stay
        // null.
        this.values = (V[][]) ((Object[][]) Array.newInstance(Object.class, rowSpace.size(), columnSpace.size()));
        this.rowIndices = EntryIterators.indexMap(rowSpace);
        this.columnIndices = EntryIterators.indexMap(columnSpace);
        this.rowCounts = new int[this.rowIndices.size()];
        this.columnCounts = new int[this.columnIndices.size()];
        int[] iArr = new int[cellList.size()];
        int[] iArr2 = new int[cellList.size()];
        for (int i = 0; i < cellList.size(); i++) {
            Cell<R, C, V> cell = cellList.get(i);
            R rowKey = cell.getRowKey();
            C columnKey = cell.getColumnKey();
            // Every cell's keys must occur in rowSpace and columnSpace; otherwise get returns null
            // and unboxing it throws NullPointerException.
            int intValue = this.rowIndices.get(rowKey).intValue();
            int intValue2 = this.columnIndices.get(columnKey).intValue();
            // The current slot value is passed in. It is null unless an earlier cell had the same
            // row and column keys.
            checkNoDuplicate(rowKey, columnKey, this.values[intValue][intValue2], cell.getValue());
            this.values[intValue][intValue2] = cell.getValue();
            int[] iArr3 = this.rowCounts;
            iArr3[intValue] = iArr3[intValue] + 1;
            int[] iArr4 = this.columnCounts;
            iArr4[intValue2] = iArr4[intValue2] + 1;
            // Entry i of these arrays records where cell i was placed, which gives positional
            // access in input order.
            iArr[i] = intValue;
            iArr2[i] = intValue2;
        }
        this.cellRows = iArr;
        this.cellColumns = iArr2;
        this.rowMap = new ArrayBackedView(this, null);
        this.columnMap = new ArrayBackedMapView(this, null);
    }

    @Override
    public ImmutableMap<C, Map<R, V>> getColumnMap() {
        return ImmutableMap.copyOf(this.columnMap);
    }

    @Override
    public ImmutableMap<R, Map<C, V>> getRowMap() {
        return ImmutableMap.copyOf(this.rowMap);
    }

    @Override
    public int size() {
        return this.cellRows.length;
    }

    @Override
    public TableSnapshot createSerializedForm() {
        return TableSnapshot.create(this, this.cellRows, this.cellColumns);
    }

    @Override
    public V get(@NullableDecl Object obj, @NullableDecl Object obj2) {
        Integer num = this.rowIndices.get(obj);
        Integer num2 = this.columnIndices.get(obj2);
        // If either key is missing from its index map, the result is null; a known pair that had
        // no cell also gives null.
        return (num == null || num2 == null) ? null : this.values[num.intValue()][num2.intValue()];
    }
}
