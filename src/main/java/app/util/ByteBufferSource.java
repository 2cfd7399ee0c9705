/*
 * Reads from a ByteBuffer by advancing its position. Each read, skip, copy, write or slice first
 * calls checkReadable for the length it needs. The buffer's remaining count serves as both
 * position and remaining, and mark and reset use the buffer's own mark.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/** A readable buffer over a {@link ByteBuffer}. */
public final class ByteBufferSource extends AbstractByteReader {
    public final ByteBuffer bytes;

    public ByteBufferSource(ByteBuffer bytes) {
        this.bytes = java.util.Objects.requireNonNull(bytes);
    }

    /** The readable bytes (buffer chains count their segments with this). */
    @Override
    public int position() {
        return remaining();
    }

    @Override
    public int remaining() {
        return bytes.remaining();
    }

    @Override
    public int readUnsignedByte() {
        checkReadable(1);
        return bytes.get() & 0xFF;
    }

    @Override
    public void skip(int length) {
        checkReadable(length);
        bytes.position(bytes.position() + length);
    }

    @Override
    public void readFully(byte[] dest, int destOffset, int length) {
        checkReadable(length);
        bytes.get(dest, destOffset, length);
    }

    @Override
    public void putBuffer(ByteBuffer dest) {
        int length = dest.remaining();
        checkReadable(length);
        int limit = bytes.limit();
        // Narrowing the limit to exactly dest.remaining() bytes makes put copy only that many; the
        // limit is restored afterwards. E.g. position 4 with room 3 in dest: the limit becomes 7
        // and the position ends at 7.
        bytes.limit(bytes.position() + length);
        dest.put(bytes);
        bytes.limit(limit);
    }

    @Override
    public void writeTo(OutputStream dest, int length) throws IOException {
        checkReadable(length);
        // With a backing array the bytes are written straight from it at arrayOffset plus
        // position, and the position is advanced by hand. Otherwise they are copied into a
        // temporary array, and get advances the position.
        if (bytes.hasArray()) {
            dest.write(bytes.array(), bytes.arrayOffset() + bytes.position(), length);
            bytes.position(bytes.position() + length);
        } else {
            byte[] array = new byte[length];
            bytes.get(array);
            dest.write(array);
        }
    }

    @Override
    public ByteReader slice(int length) {
        checkReadable(length);
        // The duplicate shares content but has its own position and limit. Capping its limit and
        // then advancing this buffer hands the next length bytes to the slice.
        ByteBuffer buffer = bytes.duplicate();
        buffer.limit(bytes.position() + length);
        bytes.position(bytes.position() + length);
        return new ByteBufferSource(buffer);
    }

    @Override
    public boolean hasArray() {
        return bytes.hasArray();
    }

    @Override
    public byte[] toByteArray() {
        // array() returns the whole backing array, ignoring position and limit. It throws if there
        // is no accessible array, so check hasArray first.
        return bytes.array();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public void mark() {
        bytes.mark();
    }

    @Override
    public void reset() {
        bytes.reset();
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public ByteBuffer toByteBuffer() {
        // slice() is a view of the remaining bytes and leaves this buffer's position unchanged.
        return bytes.slice();
    }
}
