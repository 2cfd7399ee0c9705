package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** One value of a table with its row and column keys. */
public interface Cell<R, C, V> {

    @NullableDecl
    R getRowKey();

    @NullableDecl
    C getColumnKey();

    @NullableDecl
    V getValue();

    /** Equal to another cell with equal row key, column key and value. */
    @Override
    boolean equals(@NullableDecl Object obj);

    @Override
    int hashCode();
}
