/*
 * Function5 that wraps any Iterable in a FluentIterable using FluentIterable.from, for places that
 * need a conversion as a function object.
 */
package app.util;

public class IterableToFluentAdapter<E> implements Function5<Iterable<E>, FluentIterable<E>> {
    public IterableToFluentAdapter() {
    }

    @Override // app.util.Function5
    public FluentIterable<E> apply(Iterable<E> iterable) {
        return FluentIterable.from(iterable);
    }
}
