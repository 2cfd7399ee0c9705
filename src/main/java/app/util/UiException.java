package app.util;

/**
 * Exception with a description, a detail message and a cause, each of which may be absent.
 */
public class UiException extends NestedException {

    public UiException(String description) {
        super(description, null, null);
    }

    public UiException(String description, String message) {
        super(description, message, null);
    }

    public UiException(Throwable cause) {
        super(null, null, cause);
    }

    public UiException(String description, Throwable cause) {
        super(description, null, cause);
    }

    public UiException(String description, String message, Throwable cause) {
        super(description, message, cause);
    }
}
