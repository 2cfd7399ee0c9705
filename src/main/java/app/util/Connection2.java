package app.util;

import java.io.FileNotFoundException;
import java.io.IOException;

/** Edits the values of one {@link DiskLruCache} entry; {@link #commit} makes them visible, {@link #abort} drops them. */
public final class Connection2 implements DiskCacheEditor {
    public final LruEntry entry;
    /** The cache, whose monitor guards this editor. */
    public final DiskLruCache lock;
    /** Which values were written, for an entry that has none yet. */
    public final boolean[] written;
    public boolean done;

    public Connection2(DiskLruCache cache, LruEntry entry) {
        this.lock = cache;
        this.entry = entry;
        this.written = entry.readable ? null : new boolean[cache.valueCount];
    }

    /** Stops this editor from changing the entry: its files are deleted. Call while holding {@link #lock}. */
    public void handleStreamError() {
        if (entry.currentEditor != this) return;
        for (int i = 0; i < lock.valueCount; i++) {
            try {
                lock.fileSystem.makeDirectories(entry.dirtyFiles[i]); // Deletes the file.
            } catch (IOException ignored) {
            }
        }
        entry.currentEditor = null;
    }

    /** The last committed value at {@code index}, or null. */
    public InnerStream newSource(int index) {
        synchronized (lock) {
            if (done) throw new IllegalStateException();
            if (!entry.readable || entry.currentEditor != this) return null;
            try {
                return lock.fileSystem.source(entry.cleanFiles[index]);
            } catch (FileNotFoundException e) {
                return null;
            }
        }
    }

    /** A sink for the new value at {@code index}; a failing write detaches this editor. */
    public Sink newSink(int index) {
        synchronized (lock) {
            if (done) throw new IllegalStateException();
            if (entry.currentEditor != this) return Streams2.blackHoleSink();
            if (!entry.readable) written[index] = true;
            Sink sink;
            try {
                sink = lock.fileSystem.openAppendingWriter(entry.dirtyFiles[index]); // Creates or truncates.
            } catch (FileNotFoundException e) {
                return Streams2.blackHoleSink();
            }
            return new StreamErrorHandler(this, sink);
        }
    }

    public void commit() throws IOException {
        synchronized (lock) {
            if (done) throw new IllegalStateException();
            if (entry.currentEditor == this) lock.completeEdit(this, true);
            done = true;
        }
    }

    public void abort() throws IOException {
        synchronized (lock) {
            if (done) throw new IllegalStateException();
            if (entry.currentEditor == this) lock.completeEdit(this, false);
            done = true;
        }
    }
}
