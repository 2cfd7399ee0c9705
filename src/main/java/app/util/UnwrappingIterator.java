/*
 * Iterator that maps each item from the delegate, a multiset entry, to its element; any other item
 * type throws ClassCastException in transform.
 */
package app.util;

import java.util.Iterator;

public class UnwrappingIterator extends KeyedIterator {
    public UnwrappingIterator(Iterator delegate) {
        super(delegate);
    }

    @Override
    public Object transform(Object key) {
        return unwrap((MultisetEntry) key);
    }

    public Object unwrap(MultisetEntry entry) {
        return entry.getElement();
    }
}
