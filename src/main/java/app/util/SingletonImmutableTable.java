/*
 * Holds exactly one row key, one column key and one value, each checked as non-null when the table
 * is built. Every view is built fresh on each call from those three fields: the row map nests the
 * column-to-value map under the row key, the column map nests the reverse, and the cell set and
 * value collection each hold the single cell or value.
 */
package app.util;

import java.util.Map;

/** An immutable table holding one cell. */
public final class SingletonImmutableTable<R, C, V> extends ImmutableTable<R, C, V> {
    public final R singleRowKey;
    public final C singleColumnKey;
    public final V singleValue;

    public SingletonImmutableTable(R rowKey, C columnKey, V value) {
        this.singleRowKey = Preconditions6.checkNotNull(rowKey);
        this.singleColumnKey = Preconditions6.checkNotNull(columnKey);
        this.singleValue = Preconditions6.checkNotNull(value);
    }

    @Override
    public int size() {
        // Always 1, since the constructor takes exactly one cell.
        return 1;
    }

    @Override
    public ImmutableMap<R, Map<C, V>> rowMap() {
        // For row r, column c and value v this gives {r={c=v}}; columnMap gives {c={r=v}}.
        return ImmutableMap.<R, Map<C, V>>of(singleRowKey, ImmutableMap.of(singleColumnKey, singleValue));
    }

    @Override
    public ImmutableMap<C, Map<R, V>> columnMap() {
        return ImmutableMap.<C, Map<R, V>>of(singleColumnKey, ImmutableMap.of(singleRowKey, singleValue));
    }

    @Override
    public ElementFilter<Cell<R, C, V>> createCellSet() {
        return ElementFilter.of(cellOf(singleRowKey, singleColumnKey, singleValue));
    }

    @Override
    public ImmutableCollection<V> createValueCollection() {
        return ImmutableList.of(singleValue);
    }

    @Override
    public TableSnapshot toSnapshot() {
        return TableSnapshot.create(this, new int[] {0}, new int[] {0});
    }
}
