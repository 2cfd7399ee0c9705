package app.util;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;

/**
 * A table whose row and column keys are kept sorted by comparators.
 */
public class SortedTable<R, C, V> extends SortedTable2<R, C, V> {

    public static final long serialVersionUID2 = 0;

    public final Comparator<? super C> columnComparator;

    /** The table's map of rows by row key, as its column key iterator ({@code errorCard}) and rows ({@code subMaps}) read it. */
    public final Map<R, Map<C, V>> errorCard = backingMap;
    public final Map<R, Map<C, V>> subMaps = backingMap;

    /**
     * Creates an empty {@code SortedTable} that orders its rows and columns
     * according to the natural comparators of the row and column keys.
     */
    public static <R extends Comparable, C extends Comparable, V> SortedTable<R, C, V>
    getBackingSortedMap() {
        return new SortedTable<R, C, V>(Ordering.natural(), Ordering.natural());
    }

    /**
     * Creates an empty {@code SortedTable} that orders its rows and columns
     * according to the specified comparators.
     *
     * @param rowComparator the comparator that orders the row keys
     * @param columnComparator the comparator that orders the column keys.
     */
    public static <R, C, V> SortedTable<R, C, V> createWithComparators(
            Comparator<? super R> rowComparator, Comparator<? super C> columnComparator) {
        Preconditions6.checkNotNull(rowComparator);
        Preconditions6.checkNotNull(columnComparator);
        return new SortedTable<R, C, V>(rowComparator, columnComparator);
    }

    /**
     * Creates a {@code SortedTable} that is a copy of the input table and
     * uses the input table's comparators.
     *
     * @param table the input table
     */
    public static <R, C, V> SortedTable<R, C, V> copyOf(
            SortedTable<R, C, ? extends V> table) {
        SortedTable<R, C, V> result = new SortedTable<R, C, V>(
                table.getRowComparator(), table.getColumnComparator());
        result.putAll(table);
        return result;
    }

    public SortedTable(Comparator<? super R> rowComparator,
                       Comparator<? super C> columnComparator) {
        super(new TreeMap<R, Map<C, V>>(rowComparator),
                new SortedMapSupplier<>(columnComparator));
        this.columnComparator = columnComparator;
    }

    /**
     * Returns the comparator used to order the row keys in this table.
     *
     * @return the row comparator
     */
    @Deprecated
    public Comparator<? super R> getRowComparator() {
        return rowKeySet().comparator();
    }

    /**
     * Returns the comparator used to order the column keys in this table.
     *
     * @return the column key comparator
     */
    @Deprecated
    public Comparator<? super C> getColumnComparator() {
        return columnComparator;
    }

    /**
     * Returns a sorted view of the given row.
     */
    @Override public SortedMap<C, V> row(R rowKey) {
        return new BoundedSortedMap(this, rowKey);
    }

    @Override public SortedSet<R> rowKeySet() {
        return (SortedSet<R>) super.rowKeySet();
    }

    @Override public SortedMap<R, Map<C, V>> rowMap() {
        return (SortedMap<R, Map<C, V>>) super.rowMap();
    }

    @Override public Iterator<C> createColumnKeyIterator() {
        final Comparator<? super C> comparator = getColumnComparator();
        ReadOnlyIterator merged = IteratorSupport.mergeSorted(
                ArrayUtils2.transform(errorCard.values(), new KeySetIteratorFunction(this)),
                comparator);
        return new DistinctIterator(this, merged, comparator);
    }
}
