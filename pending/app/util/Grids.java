/*
 * Static helpers build and adapt Grid instances, mostly by returning wrapper or view objects
 * around the grid passed in. newTable accepts only an empty backing map of maps, plus a factory
 * for the inner maps. transpose, transformValues and the unmodifiable methods wrap an existing
 * grid, and transpose unwraps a TransposedGrid instead of nesting a second one. equalsImpl
 * provides a shared equality rule based on cell sets, and the identity accessors hand out one
 * Transformer instance under different generic types.
 */
package app.util;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Provides static methods for working with {@code Grid} instances.
 */
public final class Grids {

    /**
     * Both accessors below return this one instance; their casts change only its static type.
     */
    public static final Transformer<? extends Map<?, ?>, ? extends Map<?, ?>> identityFunction =
            new IdentityTransformer();

    public static <K, V> Transformer<Map<K, V>, Map<K, V>> identityFunctionUnchecked() {
        // Casting through the raw Transformer type lets the wildcard-typed instance be returned as
        // a Transformer for any Map<K, V>.
        return (Transformer<Map<K, V>, Map<K, V>>) (Transformer)
                identityFunction;
    }

    public static Transformer rawIdentityFunction() {
        return identityFunctionUnchecked();
    }

    /** Creates a grid from a map of maps, using the provided factory to create the inner maps. */
    public static <R, C, V> Grid<R, C, V> newTable(
            Map<R, Map<C, V>> backingMap, Factory<? extends Map<C, V>> factory) {
        // Only an empty backing map passes this check.
        Checks.checkArgument(backingMap.isEmpty());
        Checks.checkNotNull(factory);
        return new MapBackedGrid<>(backingMap, factory);
    }

    public static boolean equalsImpl(Grid<?, ?, ?> table, @NullableDecl Object obj) {
        if (obj == table) {
            return true;
        } else if (obj instanceof Grid) {
            Grid<?, ?, ?> that = (Grid<?, ?, ?>) obj;
            // Two grids are equal when their cell sets are equal, whatever their concrete classes.
            return table.cellSet().equals(that.cellSet());
        } else {
            return false;
        }
    }

    public static <R, C, V> GridCell<R, C, V> immutableCell(
            @NullableDecl R rowKey, @NullableDecl C columnKey, @NullableDecl V value) {
        return new SimpleCell<>(rowKey, columnKey, value);
    }

    public static <R, C, V> Grid<C, R, V> transpose(Grid<R, C, V> table) {
        // Transposing a TransposedGrid returns its original, so transpose(transpose(g)) yields g
        // itself rather than a double wrapper.
        return table instanceof TransposedGrid
                ? ((TransposedGrid) table).original
                : new TransposedGrid<>(table);
    }

    public static <R, C, V1, V2> Grid<R, C, V2> transformValues(
            Grid<R, C, V1> fromTable, Transformer<? super V1, V2> function) {
        return new TransformedGrid<>(fromTable, function);
    }

    public static <R, C, V> Grid<R, C, V> unmodifiableWildcardTable(
            Grid<? extends R, ? extends C, ? extends V> table) {
        return new UnmodifiableGrid<>(table);
    }

    public static <R, C, V> RowSortedGrid<R, C, V> unmodifiableRowSortedTable(
            RowSortedGrid<R, ? extends C, ? extends V> table) {
        return new UnmodifiableRowSortedGrid<>(table);
    }

    public static <R, C, V> Grid<R, C, V> unmodifiableTable(Grid<R, C, V> table) {
        return GridWrappers.wrap(table, null);
    }
}
