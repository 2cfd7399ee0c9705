package app.util;

import java.util.List;

/** Walks the chunks of a buffer in place: {@code array[position..limit)} is the current chunk. */
public final class ByteWindow {
    public final List<byte[]> chunks;
    public int chunk = -1;
    public byte[] array;
    public int position;
    public int limit;

    public ByteWindow(List<byte[]> chunks) {
        this.chunks = chunks;
        advance();
    }

    /** Moves to the next chunk; returns its length, or -1 past the last one. */
    public int advance() {
        chunk++;
        if (chunk >= chunks.size()) {
            array = null;
            position = -1;
            limit = -1;
            return -1;
        }
        array = chunks.get(chunk);
        position = 0;
        limit = array.length;
        return limit;
    }
}
