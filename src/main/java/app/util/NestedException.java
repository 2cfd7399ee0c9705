/*
 * A checked exception whose message joins its own message, or else its cause's, with an optional
 * detail text.
 */
package app.util;

/**
 * Checked exception of the binding layer: a message, an optional detail text and an optional cause.
 */
public class NestedException extends Exception {
    private final String details;

    public NestedException(String message) {
        this(message, null, null);
    }

    public NestedException(Throwable cause) {
        // A null message goes to Throwable, so getMessage falls back to the cause's own message
        // instead of the cause's toString.
        this(null, null, cause);
    }

    public NestedException(String message, String details, Throwable cause) {
        super(message, cause);
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (message == null && getCause() != null) {
            message = getCause().getMessage();
        }
        if (details == null) {
            return message;
        }
        return message == null ? details : message + " " + details;
    }
}
