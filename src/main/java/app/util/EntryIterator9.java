/*
 * Iterates a map's entry set and hands out each underlying entry wrapped in an IteratorEntry bound
 * to this iterator. transform casts every element to Map.Entry, so the wrapped iterator must yield
 * map entries.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class EntryIterator9 extends KeyedIterator {
    public final SynchronizedAsMapEntrySet owner;

    public EntryIterator9(SynchronizedAsMapEntrySet entrySet, Iterator it) {
        super(it);
        this.owner = entrySet;
    }

    public Map.Entry wrapEntry(Map.Entry entry) {
        return new IteratorEntry(this, entry);
    }

    @Override
    public Object transform(Object obj) {
        return wrapEntry((Map.Entry) obj);
    }
}
