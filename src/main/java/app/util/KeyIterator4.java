/*
 * transform casts each element of the wrapped iterator to Map.Entry and returns its key, so a
 * non-entry element fails with ClassCastException.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class KeyIterator4 extends KeyedIterator {
    public KeyIterator4(Iterator iterator) {
        super(iterator);
    }

    @Override
    public Object transform(Object entry) {
        return keyOf((Map.Entry) entry);
    }

    public Object keyOf(Map.Entry entry) {
        return entry.getKey();
    }
}
