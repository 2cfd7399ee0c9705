package app.util;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * A snapshot of the values for an entry.
 */
public final class DiskLruSnapshot implements BufferedSource {
    public final String key;
    public final long sequenceNumber;
    public final InnerStream[] sources;
    public final long[] lengths;
    public final DiskLruCache cache;

    public static String keyOf(DiskLruSnapshot snapshot) {
        return snapshot.key;
    }

    public DiskLruSnapshot(DiskLruCache cache, String key, long sequenceNumber,
              InnerStream[] sources, long[] lengths) {
        this.cache = cache;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.sources = sources;
        this.lengths = lengths;
    }

    public String getKey() {
        return key;
    }

    /** Returns an editor for this snapshot's entry, or null. */
    public @Nullable Connection2 edit() throws IOException {
        return cache.edit(key, sequenceNumber);
    }

    /** Returns the stream for {@code index}. */
    public InnerStream getSource(int index) {
        return sources[index];
    }

    /** {@link #getSource} under the name {@link StreamBody} calls. */
    @Override
    public InnerStream peekStream(int index) {
        return getSource(index);
    }

    /** Returns the length stored for {@code index}. */
    public long getLength(int index) {
        return lengths[index];
    }

    @Override
    public void close() {
        for (InnerStream in : sources) {
            CacheUtil.closeQuietly(in);
        }
    }
}
