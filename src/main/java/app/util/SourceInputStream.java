/*
 * Adapts a ByteReader to the InputStream contract: every read, skip and transfer is bounded by the
 * reader's remaining count, and an empty reader reports end of data as -1.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Reads a readable buffer as a stream; closing the stream closes the buffer. */
public final class SourceInputStream extends InputStream {
    public final ByteReader buffer;

    public SourceInputStream(ByteReader buffer) {
        this.buffer = java.util.Objects.requireNonNull(buffer);
    }

    @Override
    public int available() {
        return buffer.remaining();
    }

    @Override
    public int read() {
        return buffer.remaining() == 0 ? -1 : buffer.readUnsignedByte();
    }

    @Override
    public int read(byte[] dest, int off, int len) {
        if (buffer.remaining() == 0) {
            return -1;
        }
        // Clamps to what is left, so asking for 100 bytes with 30 remaining copies 30 and returns
        // 30.
        int length = Math.min(buffer.remaining(), len);
        buffer.readFully(dest, off, length);
        return length;
    }

    @Override
    public long skip(long n) {
        // Capping by the remaining int count before the cast keeps a large positive n within int
        // range.
        int length = (int) Math.min(buffer.remaining(), n);
        buffer.skip(length);
        return length;
    }

    @Override
    public boolean markSupported() {
        return buffer.markSupported();
    }

    @Override
    public void mark(int readlimit) {
        // readlimit is not passed on; the mark is kept by the reader itself.
        buffer.mark();
    }

    @Override
    public void reset() throws IOException {
        buffer.reset();
    }

    /** Writes the rest of the buffer to {@code target}. */
    public long transferTo(OutputStream target) throws IOException {
        // The count is taken before writing, because writing consumes what remains.
        int length = buffer.remaining();
        buffer.writeTo(target, length);
        return length;
    }

    @Override
    public void close() {
        buffer.close();
    }
}
