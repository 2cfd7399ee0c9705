/*
 * Reads forward through bytes[offset, end) of a shared array. Every read, skip or slice first
 * calls checkReadable for the length it needs and then advances offset. mark and reset save and
 * restore offset. Slices and buffer views share the array rather than copying it.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/** A readable buffer over a range of a byte array. */
public final class ByteSourceImpl extends AbstractByteReader {
    public final byte[] bytes;
    public final int end;
    public int offset;
    public int mark = -1;

    public ByteSourceImpl(byte[] bytes) {
        this(bytes, 0, bytes.length);
    }

    public ByteSourceImpl(byte[] bytes, int offset, int length) {
        // Checks that the range fits in the array: offset 2 with length 5 on a 6-byte array gives
        // an end of 7, which is over 6, so it throws.
        if (offset < 0 || length < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        this.bytes = bytes;
        this.offset = offset;
        this.end = offset + length;
    }

    /** The readable bytes (buffer chains count their segments with this). */
    @Override
    public int position() {
        return remaining();
    }

    @Override
    public int remaining() {
        return end - offset;
    }

    @Override
    public void skip(int length) {
        checkReadable(length);
        offset += length;
    }

    @Override
    public int readUnsignedByte() {
        checkReadable(1);
        return bytes[offset++] & 0xFF;
    }

    @Override
    public void readFully(byte[] dest, int destIndex, int length) {
        checkReadable(length);
        System.arraycopy(bytes, offset, dest, destIndex, length);
        offset += length;
    }

    @Override
    public void putBuffer(ByteBuffer dest) {
        // Fills all of dest's free space, so a dest with more room than there are remaining bytes
        // fails the check.
        int length = dest.remaining();
        checkReadable(length);
        dest.put(bytes, offset, length);
        offset += length;
    }

    @Override
    public void writeTo(OutputStream dest, int length) throws IOException {
        checkReadable(length);
        dest.write(bytes, offset, length);
        offset += length;
    }

    @Override
    public ByteReader slice(int length) {
        checkReadable(length);
        // The returned reader covers the next length bytes over the same array, and this reader
        // moves past them.
        int start = offset;
        offset += length;
        return new ByteSourceImpl(bytes, start, length);
    }

    @Override
    public boolean hasArray() {
        return true;
    }

    @Override
    public byte[] toByteArray() {
        // Returns the whole backing array itself, not only the unread range, so callers need
        // offset and end to find their bytes.
        return bytes;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public void mark() {
        // A new mark replaces any earlier one.
        mark = offset;
    }

    @Override
    public void reset() {
        // -1 means mark has never been called.
        if (mark == -1) {
            throw new IllegalStateException();
        }
        offset = mark;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public ByteBuffer toByteBuffer() {
        // slice() puts the view's index 0 at offset; the view shares the array, and reading from
        // it does not move offset.
        return ByteBuffer.wrap(bytes, offset, remaining()).slice();
    }
}
