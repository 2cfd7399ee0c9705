/*
 * Lazy iterable: each iterator() call wraps a fresh source iterator with IteratorSupport.transform
 * and the stored function, so nothing is computed before iteration.
 */
package app.util;

import java.util.Iterator;

public class FilteredIterable4 extends FluentIterable {
    public final Iterable source;
    public final Function5 filter;

    public FilteredIterable4(Iterable iterator, Function5 filter) {
        this.source = iterator;
        this.filter = filter;
    }

    @Override
    public Iterator iterator() {
        return IteratorSupport.transform(this.source.iterator(), this.filter);
    }
}
