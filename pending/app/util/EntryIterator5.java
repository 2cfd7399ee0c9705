/*
 * Walks a DiskCache's entries and yields a CacheSnapshot for each one that can produce one. The
 * entries are copied into a list when the iterator is built, so entries added to the cache later
 * are not visited. hasNext looks ahead under the cache's lock and keeps what it finds in nextEntry
 * until next() hands it out. remove() deletes the key of the last returned snapshot from the
 * cache.
 */
package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class EntryIterator5 implements Iterator<CacheSnapshot> {
    public final Iterator<Entry> seedIterator;
    public CacheSnapshot nextEntry;
    public CacheSnapshot lastReturned;
    public final DiskCache owner;

    public EntryIterator5(DiskCache cache) {
        this.owner = cache;
        // Iteration walks this copy rather than the live map, so removals made through remove() do
        // not disturb it.
        this.seedIterator = new ArrayList<>(DiskCache.getEntries(cache).values()).iterator();
    }

    @Override
    public boolean hasNext() {
        // A snapshot found by an earlier hasNext call is kept, so repeated calls do not skip
        // entries.
        if (this.nextEntry != null) {
            return true;
        }
        synchronized (this.owner) {
            // Once the cache is closed this returns false, even if copied entries remain.
            if (DiskCache.isClosed(this.owner)) {
                return false;
            }
            while (this.seedIterator.hasNext()) {
                CacheSnapshot snapshot = this.seedIterator.next().snapshot();
                // Entries whose snapshot() returns null are passed over, and the search moves on
                // to the next one.
                if (snapshot != null) {
                    this.nextEntry = snapshot;
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public CacheSnapshot next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        CacheSnapshot snapshot = this.nextEntry;
        this.lastReturned = snapshot;
        this.nextEntry = null;
        return snapshot;
    }

    @Override
    public void remove() {
        // remove needs a preceding next(). lastReturned is cleared on every path, so a second
        // remove throws.
        if (this.lastReturned == null) {
            throw new IllegalStateException(JarVerifier.decodeWithDoubleKey("",
                    (short) (KeyProviderE.getKey() ^ 30204)));
        }
        try {
            this.owner.removeEntry(CacheSnapshot.getKey(this.lastReturned));
            this.lastReturned = null;
        } catch (IOException unused) {
            this.lastReturned = null;
        } catch (Throwable th) {
            this.lastReturned = null;
            throw th;
        }
    }
}
