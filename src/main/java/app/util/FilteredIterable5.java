/*
 * Yields the elements of an ElementFilter as passed through a traversal that iterator() obtains
 * from the Traverser each time it is called.
 */
package app.util;

import java.util.Iterator;

public class FilteredIterable5 implements Iterable {

    public final Traverser source;
    public final ElementFilter filter;

    public FilteredIterable5(Traverser traverser, ElementFilter elements) {
        this.source = traverser;
        this.filter = elements;
    }

    @Override
    public Iterator iterator() {
        return this.source.createTraversal().traverse(this.filter.iterator());
    }
}
