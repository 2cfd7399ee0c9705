package app.util;

/**
 * A generic {@link NestedException} which supports nesting a cause (any Throwable),
 * and refining the message with arbitrary details.
 */
public class DetailedException extends NestedException {

    public DetailedException(String message) {
        this(message, null, null);
    }

    public DetailedException(String message, String details) {
        this(message, details, null);
    }

    public DetailedException(Throwable cause) {
        this(null, null, cause);
    }

    public DetailedException(String message, Throwable cause) {
        this(message, null, cause);
    }

    public DetailedException(String message, String details, Throwable cause) {
        super(message, details, cause);
    }
}
