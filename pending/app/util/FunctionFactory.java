/*
 * Static factories that return Function5 objects. toStringFunction and identity hand back shared
 * singletons, and the other methods wrap their arguments in a new function object: a map lookup
 * (with or without a fallback value), a composition, a predicate, a constant or a supplier.
 * Callers only ever see the Function5 interface.
 */
package app.util;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class FunctionFactory {
    public static Function5<Object, String> toStringFunction() {
        return ToStringFunction.INSTANCE;
    }

    public static <E> Function5<E, E> identity() {
        return (Function5<E, E>) IdentityFunction.INSTANCE;
    }

    public static <K, V> Function5<K, V> forMap(Map<K, V> map) {
        return new MapFunction3<>(map);
    }

    public static <K, V> Function5<K, V> forMapWithDefault(Map<K, ? extends V> map, @NullableDecl V defaultValue) {
        return new MapWithDefaultFunction<>(map, defaultValue);
    }

    /**
     * The type parameters fix the order: f maps A to B and g maps B to C, so f runs first even
     * though g is the first argument.
     */
    public static <A, B, C> Function5<A, C> compose(Function5<B, C> g, Function5<A, ? extends B> f) {
        return new ComposedFunction<>(g, f);
    }

    public static <T> Function5<T, Boolean> forPredicate(Matcher3<T> predicate) {
        return new MembershipPredicate<>(predicate, null);
    }

    public static <E> Function5<Object, E> constant(@NullableDecl E value) {
        return new ConstantFunction<>(value);
    }

    public static <T> Function5<Object, T> forSupplier(Factory<T> obj) {
        return new SupplierFunction<>(obj, null);
    }
}
