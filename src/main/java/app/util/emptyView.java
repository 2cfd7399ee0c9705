/*
 * Adapts a ByteBuffer to InputStream. Every read, skip and reset moves the buffer's own position,
 * so this stream and any other holder of the buffer share one cursor. mark stores that position
 * and ignores the read limit.
 */
package app.util;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads a byte buffer as a stream, with mark and reset. */
public class emptyView extends InputStream {
    public static final int UNSET = -1;
    public final ByteBuffer byteBuffer;
    public int markPos = UNSET;

    public emptyView(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }

    @Override
    public int available() {
        return byteBuffer.remaining();
    }

    @Override
    public int read() {
        // The mask turns a signed byte such as -1 into 255, which leaves -1 free to mean end of
        // stream.
        return byteBuffer.hasRemaining() ? byteBuffer.get() & 0xFF : -1;
    }

    @Override
    public synchronized void mark(int readLimit) {
        markPos = byteBuffer.position();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Reads no more than remains, so a request for 10 bytes with 4 left returns 4.
        int toRead = Math.min(byteCount, available());
        byteBuffer.get(buffer, byteOffset, toRead);
        return toRead;
    }

    @Override
    public synchronized void reset() throws java.io.IOException {
        // Calling reset before any mark throws instead of rewinding.
        if (markPos == UNSET) {
            throw new java.io.IOException();
        }
        byteBuffer.position(markPos);
    }

    @Override
    public long skip(long byteCount) {
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Skips no more than remains; at the end of the buffer skip returns -1 rather than 0.
        long toSkip = Math.min(byteCount, available());
        byteBuffer.position((int) (byteBuffer.position() + toSkip));
        return toSkip;
    }
}
