/*
 * Wraps a cache entry that is being written. The constructor opens the entry's sink at index 1 and
 * wraps it in a CommitSink, and open() returns that CommitSink. The done flag is checked and set
 * under the cache's monitor, so abort() does its work only once unless setDone clears the flag.
 * That work is to record the abort on the cache, close the raw sink and abort the entry, ignoring
 * any IOException.
 */
package app.util;

import java.io.IOException;

public final class CacheEditor implements AbortableSource {
    public final DiskEditor entry;
    public boolean done;
    public final Transport cache;
    public Sink dirtySink;
    public Sink faultHidingSink;

    public static boolean isDone(CacheEditor cacheEditor) {
        return cacheEditor.done;
    }

    /**
     * Returns the value it just stored, so a caller can set the flag and test it in one
     * expression.
     */
    public static boolean setDone(CacheEditor cacheEditor, boolean done) {
        cacheEditor.done = done;
        return done;
    }

    public CacheEditor(Transport cache, DiskEditor entry) throws IOException {
        this.cache = cache;
        this.entry = entry;
        this.dirtySink = entry.newSink(1);
        // The entry and its raw sink are both passed in, so the CommitSink can act on the entry
        // without going through this editor.
        this.faultHidingSink = new CommitSink(this, this.dirtySink, cache, entry);
    }

    @Override
    public void abort() {
        // Locking on the shared cache makes the check and set of done atomic with respect to other
        // code that holds the same lock. The sink close and the entry abort run after the lock is
        // released.
        synchronized (this.cache) {
            if (this.done) {
                return;
            }
            this.done = true;
            Transport.recordAbort(this.cache);
        }
        CharsetName.closeQuietly(this.dirtySink);
        try {
            this.entry.abort();
        } catch (IOException ignored) {
        }
    }

    @Override
    public Sink open() {
        return this.faultHidingSink;
    }
}
