/*
 * Drains a buffer's segments into an OutputStream and checks the timeout before each segment copy;
 * flush and close go straight to the stream.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;

/** A sink that writes to an {@link OutputStream}, a segment at a time. */
public final class OutputStreamSink implements Sink {

    public final Timeout3 timeout;
    public final OutputStream out;

    public OutputStreamSink(Timeout3 timeout, OutputStream out) {
        this.timeout = timeout;
        this.out = out;
    }

    @Override
    public void write(Buffer3 source, long byteCount) throws IOException {
        // byteCount must lie within the buffer's size.
        BufferUtil.checkOffsetAndCount(source.size, 0, byteCount);
        while (byteCount > 0) {
            timeout.throwIfReached();
            BufferSegment head = source.head;
            // At most the head segment's readable bytes are copied: with 100 readable and
            // byteCount 250, this pass writes 100 and then releases the head.
            int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
            out.write(head.data, head.pos, toCopy);
            head.pos += toCopy;
            byteCount -= toCopy;
            source.size -= toCopy;
            if (head.pos == head.limit) {
                // A drained head is unlinked from the buffer and returned to the pool.
                source.head = head.pop();
                SegmentPool.recycle(head);
            }
        }
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }

    @Override
    public Timeout3 timeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return "sink(" + out + ")";
    }
}
