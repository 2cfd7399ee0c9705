package app.util;

import java.util.Iterator;

/** The elements of several iterables, one after the other. */
public final class ArrayConcatIterable<T> extends FluentIterable<T> {
    public final Iterable<? extends T>[] iterables;

    public ArrayConcatIterable(Iterable<? extends T>[] iterables) {
        this.iterables = iterables;
    }

    @Override
    public Iterator<T> iterator() {
        return IteratorSupport.concat(new IteratorAdapter(this, iterables.length));
    }
}
