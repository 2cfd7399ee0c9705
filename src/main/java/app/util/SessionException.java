package app.util;

/** Unchecked error of the XML layer, raised with a message. */
public class SessionException extends RuntimeException {
    public SessionException(String message) {
        super(message);
    }
}
