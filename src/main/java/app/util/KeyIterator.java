/*
 * Iterates over the keys behind a map's entry iterator, passing each entry with source.map to
 * LastEntryCache.accessSetLastEntry before returning that entry's key.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class KeyIterator extends AbstractIterator {
    public final CachedKeySet source;

    public final Iterator iterator;

    public KeyIterator(CachedKeySet entrySet, Iterator it) {
        this.source = entrySet;
        this.iterator = it;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) this.iterator.next();
        LastEntryCache.accessSetLastEntry(this.source.map, entry);
        return entry.getKey();
    }
}
