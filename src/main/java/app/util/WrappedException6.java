package app.util;

/**
 * Unchecked exception that carries a message and a cause.
 */
public class WrappedException6 extends RuntimeException {
    public WrappedException6(String message, Throwable cause) {
        super(message, cause);
    }
}
