/*
 * Iterates a map's keys by taking each entry from a delegate entry iterator and returning its key.
 */
package app.util;

import java.util.Map;

public class KeyIterator2 extends GSr {
    public final GSr delegate;

    /**
     * The map argument is not stored.
     */
    public KeyIterator2(Object map, GSr iterator) {
        this.delegate = iterator;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        return ((Map.Entry) this.delegate.next()).getKey();
    }
}
