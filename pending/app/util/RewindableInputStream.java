/*
 * Keeps every byte pulled from the wrapped source in a growing in-memory array, so the read
 * position can be moved back to any earlier point through mark/reset or setPending/restorePending.
 * read() replays buffered bytes while pos is below limit and otherwise fetches one byte from the
 * source and appends it. eofPos remembers where the source ended, so later reads at that point
 * return -1 without calling the source again. When the buffer is used up and the owner's settings
 * have streaming on, bulk reads and skip go straight to the source, and those bytes are not kept
 * for rewinding.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * A stream wrapper allows marking and stream rewinding even if the source stream does not support
 * rewinding.
 */
public final class RewindableInputStream extends InputStream {

    /**
     * Its settings.streaming flag decides whether read(byte[], int, int) and available() go
     * directly to the source once the buffered bytes are used up.
     */
    public final Config owner;

    /** The buffered input bytes. */
    public byte[] buffer = new byte[64];

    /** The wrapped stream instance. Set to {@code null} when source is closed. */
    public InputStream source;

    /** The current position in the stream. */
    public int pos;

    /** The number of valid bytes in the stream. */
    public int limit;

    /** The mark position in the stream. */
    public int markedPos;

    /** The position restored by {@link #restorePending()}. */
    public int pendingPos;

    /** -1 or first position after the last input byte. */
    public int eofPos;

    public RewindableInputStream(Config owner, InputStream source) {
        this.owner = owner;
        this.source = source;
        this.pendingPos = 0;
        // This assigns -1, meaning the end of the source has not been seen yet.
        this.eofPos =- 1;
        this.pos = 0;
        this.limit = 0;
        this.markedPos = 0;
    }

    @Override
    public int read() throws IOException {
        // Replay path: a byte read earlier, or one reached again after a reset, is served from the
        // buffer.
        if (pos < limit) {
            return buffer[pos++] & 0xFF;
        }
        if (pos == eofPos) {
            return -1;
        }
        // Here pos equals limit, so the new byte goes at the end; a full array is doubled, for
        // example 64 to 128, keeping all earlier bytes for rewinding.
        if (pos == buffer.length) {
            // Increases the buffer capacity.
            byte[] tmp = new byte[pos << 1];
            System.arraycopy(buffer, 0, tmp, 0, pos);
            buffer = tmp;
        }
        int c = source.read();
        // Recording the end position lets a later read after a reset return -1 at the same point.
        if (c == -1) {
            eofPos = pos;
            return -1;
        }
        buffer[limit++] = (byte) c;
        ++pos;
        return c & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int remaining = limit - pos;
        if (remaining == 0) {
            if (pos == eofPos) {
                return -1;
            }
            // Streaming bytes bypass the buffer and do not move pos, so they cannot be replayed.
            if (owner.settings.streaming) {
                return source.read(b, off, len);
            } else {
                // Read one character.
                int c = read();
                if (c != -1) {
                    b[off] = (byte) c;
                    return 1;
                } else {
                    eofPos = pos;
                    return -1;
                }
            }
        }
        // len is clipped to the buffered bytes: with 10 remaining, len 4 copies 4 and len 20
        // copies 10.
        if (len < remaining) {
            if (len <= 0) {
                return 0;
            }
        } else {
            len = remaining;
        }
        // A null array still advances pos, skipping len buffered bytes.
        if (b != null) {
            System.arraycopy(buffer, pos, b, off, len);
        }
        pos += len;
        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        if (n <= 0) {
            return 0L;
        }
        int remaining = limit - pos;
        if (remaining == 0) {
            if (pos == eofPos) {
                return 0L;
            }
            // Bytes skipped in the source are not buffered and do not move pos.
            return source.skip(n);
        } else if (n <= remaining) {
            pos += n;
            return n;
        } else {
            pos += remaining;
            if (pos == eofPos) {
                return remaining;
            }
            return remaining + source.skip(n - remaining);
        }
    }

    @Override
    public int available() throws IOException {
        int remaining = limit - pos;
        if (remaining == 0) {
            if (pos == eofPos) {
                // At the recorded end this returns -1.
                return -1;
            }
            return owner.settings.streaming ? source.available() : 0;
        }
        return remaining;
    }

    @Override
    public void close() throws IOException {
        if (source != null) {
            source.close();
            source = null;
        }
    }

    @Override
    public void mark(int readlimit) {
        // readlimit is ignored because the whole buffer is kept.
        markedPos = pos;
    }

    @Override
    public void reset() {
        pos = markedPos;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    /**
     * The pending position is separate from the mark, so two rewind points can be held at once.
     */
    public void setPending(int pos) {
        pendingPos = pos;
    }

    public void restorePending() {
        pos = pendingPos;
    }

}
