package app.util;

import java.util.Iterator;

/** The elements of several iterables, one after the other. */
public final class ArrayConcatIterable<T> extends FluentIterable<T> {
    public final Iterable<? extends T>[] inputs;

    public ArrayConcatIterable(Iterable<? extends T>[] inputs) {
        this.inputs = inputs;
    }

    @Override
    public Iterator<T> iterator() {
        return IteratorSupport.concat(new IndexedListIterator<Iterator<? extends T>>(inputs.length, 0) {
            @Override
            public Iterator<? extends T> get(int i) {
                return inputs[i].iterator();
            }
        });
    }
}
