/*
 * Passes exactly size bytes from a ByteBuffer's current position to the reader by narrowing the
 * limit temporarily, then restoring it; always returns 0.
 */
package app.util;

import java.nio.ByteBuffer;

public class ByteBufferEncoder implements IndexedReducer<ByteBuffer> {
    @Override
    public int encode(ByteReader indexer, int size, ByteBuffer buffer, int msgIndex) {
        int originalLimit = buffer.limit();
        buffer.limit(buffer.position() + size);
        indexer.putBuffer(buffer);
        buffer.limit(originalLimit);
        return 0;
    }
}
