/*
 * Supplies the Table operations that can be written over rowMap() and columnMap(), leaving
 * storage, the two views, put3 and containsCell to subclasses. put and contains forward to put3
 * and containsCell, while equality, hash code and string form come from cellSet() or rowMap(), so
 * subclasses must keep those views consistent with the data.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Base of a table read through its row map: lookups go row key first, then column key. The cell set and
 * the values are made once by {@link #createCellSet()} and {@link #createValueCollection()}.
 */
public abstract class TableImpl<R, C, V> implements Table<R, C, V> {
    /**
     * Transient, so these caches are not serialized and are null after deserialization, when the
     * lazy getters rebuild them.
     */
    @NullableDecl
    private transient Set<Cell<R, C, V>> cellSet;
    @NullableDecl
    private transient Collection<V> valueCollection;

    public abstract Set<Cell<R, C, V>> createCellSet();

    public abstract Collection<V> createValueCollection();

    public abstract Iterator<Cell<R, C, V>> cellSpliterator();

    public abstract Iterator<V> cellIterator();

    public abstract V put3(R rowKey, C columnKey, V value);

    @Override
    public V put(R rowKey, C columnKey, V value) {
        return put3(rowKey, columnKey, value);
    }

    public abstract boolean containsCell(@NullableDecl Object rowKey, @NullableDecl Object columnKey);

    @Override
    public boolean contains(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
        return containsCell(rowKey, columnKey);
    }

    @Override
    public boolean containsRow(@NullableDecl Object rowKey) {
        return EntryIterators.safeContainsKey(rowMap(), rowKey);
    }

    @Override
    public boolean containsColumn(@NullableDecl Object columnKey) {
        return EntryIterators.safeContainsKey(columnMap(), columnKey);
    }

    @Override
    public V get(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
        // Two-step lookup: with a row map {a={x=1}}, get(a, x) finds the row {x=1} and then 1, and
        // a null row returns null without a column lookup.
        Map<C, V> row = EntryIterators.safeGet(rowMap(), rowKey);
        return row == null ? null : EntryIterators.safeGet(row, columnKey);
    }

    public V get5(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
        return get(rowKey, columnKey);
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Set<Cell<R, C, V>> cellSet() {
        Set<Cell<R, C, V>> result = cellSet;
        // Reads the field once into a local and, when it is null, stores and returns what
        // createCellSet makes, so later calls reuse the same set.
        return result == null ? cellSet = createCellSet() : result;
    }

    @Override
    public Collection<V> values() {
        Collection<V> result = valueCollection;
        return result == null ? valueCollection = createValueCollection() : result;
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        // Compares cell sets, so any Table with the same cells is equal whatever its class, and
        // hashCode below uses the same cell set to keep the two consistent.
        return obj == this || obj instanceof Table && cellSet().equals(((Table<?, ?, ?>) obj).cellSet());
    }

    @Override
    public int hashCode() {
        return cellSet().hashCode();
    }

    @Override
    public String toString() {
        return rowMap().toString();
    }
}
