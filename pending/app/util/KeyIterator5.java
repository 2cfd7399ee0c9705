/*
 * Iterates a CacheMap's keys by returning the key of each next entry.
 */
package app.util;

public final class KeyIterator5
        extends BaseEntryIterator {
    public KeyIterator5(CacheMap map) {
        super(map);
    }

    @Override
    public Object next() {
        return this.nextEntry().getKey();
    }
}
