package app.util;

import java.nio.ByteBuffer;

/**
 * Base of readable buffers: reading an int from four unsigned bytes, and the defaults of buffers
 * without a backing array, marks or a byte-buffer view.
 */
public abstract class AbstractByteReader implements ByteReader {
    /** Fails unless at least {@code length} bytes are left. */
    protected final void checkReadable(int length) {
        if (remaining() < length) {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public final int readInt() {
        checkReadable(4);
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        int b3 = readUnsignedByte();
        int b4 = readUnsignedByte();
        return (b1 << 24) | (b2 << 16) | (b3 << 8) | b4;
    }

    @Override
    public boolean hasArray() {
        return false;
    }

    @Override
    public byte[] toByteArray() {
        throw new UnsupportedOperationException();
    }

    /** The readable bytes; buffers define one of this and {@link #position()}. */
    @Override
    public int remaining() {
        return position();
    }

    @Override
    public int position() {
        return remaining();
    }

    /** Whether marks are supported. */
    @Override
    public boolean markSupported() {
        return false;
    }

    /** Marks the current position. */
    @Override
    public void mark() {
    }

    /** Goes back to the mark. */
    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    /** Whether {@link #toByteBuffer()} is supported. */
    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public ByteBuffer toByteBuffer() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() {
    }
}
