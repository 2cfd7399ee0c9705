/*
 * Iterator over a CacheMap that yields the value of the entry the base iterator currently points
 * at.
 */
package app.util;

public final class ValueIterator extends BaseEntryIterator {
    public ValueIterator(CacheMap cacheMap) {
        super(cacheMap);
    }

    @Override
    public Object next() {
        return currentEntry().getValue();
    }
}
