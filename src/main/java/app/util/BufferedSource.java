package app.util;

import java.io.Closeable;

/** A cache entry's snapshot as {@link StreamBody} reads it (a {@link DiskLruSnapshot}): the stream of each value. */
public interface BufferedSource extends Closeable {
    InnerStream peekStream(int index);
}
