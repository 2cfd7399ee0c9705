/*
 * Wraps a Buffer3 as a write target that keeps byte counts. Every write goes straight to the
 * buffer, and its length then moves from the writable count to the readable count. After any
 * writes through this class, the two counts still sum to the capacity given at construction.
 */
package app.util;

/** A write buffer over an okio buffer, with room for a fixed number of bytes. */
public final class SizedBufferElement implements BufferElement {
    public final Buffer3 buffer;
    public int writableBytes;
    public int readableBytes;

    public SizedBufferElement(Buffer3 buffer, int capacity) {
        this.buffer = buffer;
        this.writableBytes = capacity;
    }

    @Override
    public void write(byte[] src, int offset, int length) {
        buffer.write(src, offset, length);
        // The counts are updated only after the buffer write returns, so a write that throws
        // leaves both counts as they were.
        writableBytes -= length;
        readableBytes += length;
    }

    @Override
    public void write(byte b) {
        buffer.writeByte(b);
        writableBytes -= 1;
        readableBytes += 1;
    }

    @Override
    public int writableBytes() {
        return writableBytes;
    }

    @Override
    public int readableBytes() {
        return readableBytes;
    }

    @Override
    public void release() {
    }
}
