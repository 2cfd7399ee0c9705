/*
 * Static helpers that invoke clear, flip, limit and position on a buffer through its
 * java.nio.Buffer type, discarding each returned buffer.
 */
package app.util;

import java.nio.Buffer;

public final class Logs2 {
    public static void clear(Buffer buffer) {
        buffer.clear();
    }

    public static void flip(Buffer buffer) {
        buffer.flip();
    }

    public static void setLimit(Buffer buffer, int value) {
        buffer.limit(value);
    }

    public static void setPosition(Buffer buffer, int position) {
        buffer.position(position);
    }
}
