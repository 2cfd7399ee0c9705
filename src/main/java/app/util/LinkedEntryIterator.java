/*
 * Walks cache entries starting from the node linked before the header sentinel, following
 * previousInAccessOrder until the walk comes back to the header. remove deletes the last returned
 * entry from the map by key and value, and allows one removal per call to next.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class LinkedEntryIterator implements Iterator {
    @NullableDecl
    public CacheEntry2 lastReturned;
    public final NodeLinks map;
    public CacheEntry2 next;

    public LinkedEntryIterator(NodeLinks entryMap) {
        this.map = entryMap;
        this.next = NodeLinks.header(entryMap).previousInAccessOrder;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.next != NodeLinks.header(this.map);
    }

    @Override // java.util.Iterator
    public Map.Entry next() {
        if (hasNext()) {
            CacheEntry2 nextEntry = this.next;
            this.lastReturned = nextEntry;
            this.next = nextEntry.previousInAccessOrder;
            return nextEntry;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public void remove() {
        // Because lastReturned is cleared below, a second remove without an intervening next fails
        // this check.
        Preconditions3.checkValid(this.lastReturned != null);
        this.map.remove(this.lastReturned.getKey(), this.lastReturned.getValue());
        this.lastReturned = null;
    }
}
