/*
 * Pairs a source iterable with an element transformer; each iterator() call builds a fresh
 * WrappedIterator that reads both fields from this object.
 */
package app.util;

import java.util.Iterator;

public class WrappedIterable implements Iterable {
    public final ElementTransformer transformer;
    public final Iterable source;

    public WrappedIterable(ElementTransformer transformer, Iterable source) {
        this.transformer = transformer;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new WrappedIterator(this);
    }
}
