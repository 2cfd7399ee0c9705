/*
 * Holds one table entry as a row key, column key and value, each possibly null, in final fields
 * set by the constructor and returned unchanged by the getters.
 */
package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class TableCell<R, C, V> extends AbstractTableCell<R, C, V> implements Serializable {
    /**
     * Serial version fixed at 0 for the serialized form.
     */
    public static final long serialVersionUID = 0L;
    @NullableDecl
    public final R rowKey;
    @NullableDecl
    public final C columnKey;
    @NullableDecl
    public final V value;

    public TableCell(@NullableDecl R rowKey, @NullableDecl C columnKey, @NullableDecl V value) {
        this.rowKey = rowKey;
        this.columnKey = columnKey;
        this.value = value;
    }

    @Override
    public R getRowKey() {
        return this.rowKey;
    }

    @Override
    public C getColumnKey() {
        return this.columnKey;
    }

    @Override
    public V getValue() {
        return this.value;
    }
}
