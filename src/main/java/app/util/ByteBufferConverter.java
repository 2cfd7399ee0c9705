/*
 * Turns byte array models into ByteBuffers; the owner is kept as a public field.
 */
package app.util;

import java.nio.ByteBuffer;

/** Wraps bytes as a {@link ByteBuffer}. */
public class ByteBufferConverter {
    public final ByteBufferLoaderFactory owner;

    public ByteBufferConverter(ByteBufferLoaderFactory owner) {
        this.owner = owner;
    }

    /**
     * ByteBuffer.wrap shares the array, so later changes to the array show through the buffer.
     */
    public ByteBuffer convert(byte[] model) {
        return ByteBuffer.wrap(model);
    }
}
