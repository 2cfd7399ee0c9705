/*
 * Indexed iterator over the parts of an ArrayConcatIterable: index i yields a fresh iterator of
 * the i-th iterable.
 */
package app.util;

import java.util.Iterator;

public class IteratorAdapter extends IndexedListIterator {
    public final ArrayConcatIterable source;

    public IteratorAdapter(ArrayConcatIterable iterableArray, int i) {
        super(i);
        this.source = iterableArray;
    }

    @Override
    public Iterator get(int i) {
        return this.source.iterables[i].iterator();
    }
}
