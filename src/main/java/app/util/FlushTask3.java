/*
 * Periodic maintenance for a DiskLruCache: while holding the cache's lock, it trims the cache to
 * size and rebuilds the journal when needed, recording failures in flags instead of throwing.
 */
package app.util;

import java.io.IOException;

public class FlushTask3
        implements Runnable {
    public final DiskLruCache cache;

    public FlushTask3(final DiskLruCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        synchronized (this.cache) {
            if (!this.cache.initialized | this.cache.closed) {
                return;
            }
            try {
                this.cache.trimToSize();
            } catch (IOException ex) {
                this.cache.mostRecentTrimFailed = true;
            }
            try {
                if (this.cache.journalRebuildRequired()) {
                    this.cache.rebuildJournal();
                    this.cache.redundantOpCount = 0;
                }
            } catch (IOException ex2) {
                this.cache.mostRecentRebuildFailed = true;
                // After a failed rebuild, journal writes go to a black-hole sink and are dropped.
                this.cache.journalWriter = Streams2.wrapWriter(Streams2.blackHoleSink());
            }
        }
    }
}
