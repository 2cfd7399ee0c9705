/*
 * Reads big-endian ints and shorts at absolute offsets from a byte array whose limit is set to the
 * given length. A read returns -1 instead of throwing when too few bytes remain.
 */
package app.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteReader2 {
    public final ByteBuffer buffer;

    public ByteReader2(byte[] data, int length) {
        this.buffer = (ByteBuffer) ((Buffer) ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN)).limit(length);
    }

    public void setOrder(ByteOrder order) {
        this.buffer.order(order);
    }

    public int remaining() {
        return this.buffer.remaining();
    }

    public int readInt(int offset) {
        return hasAvailable(offset, 4) ? this.buffer.getInt(offset) : -1;
    }

    public short readShort(int offset) {
        return hasAvailable(offset, 2) ? this.buffer.getShort(offset) : (short) -1;
    }

    /**
     * The position stays 0 because only absolute gets are used, so remaining equals the limit.
     * Example: with length 6, readInt(2) passes because 6 - 2 = 4, but readInt(3) returns -1.
     */
    private boolean hasAvailable(int offset, int bytesRequired) {
        return this.buffer.remaining() - offset >= bytesRequired;
    }
}
