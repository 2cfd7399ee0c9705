/*
 * Static helpers that call clear, position, flip and limit on a value typed as the Buffer base
 * class.
 */
package app.util;

import java.nio.Buffer;

public final class BufferOps {
    public static void clear(Buffer byteBuffer) {
        byteBuffer.clear();
    }

    public static void setPosition(Buffer byteBuffer, int i) {
        byteBuffer.position(i);
    }

    public static void flip(Buffer byteBuffer) {
        byteBuffer.flip();
    }

    public static void setLimit(Buffer byteBuffer, int i) {
        byteBuffer.limit(i);
    }
}
