/*
 * Unchecked exception that carries only a message string.
 */
package app.util;

public final class BufferStateException extends RuntimeException {
    public static final long SERIAL_VERSION = 1L;

    public BufferStateException(String message) {
        super(message);
    }
}
