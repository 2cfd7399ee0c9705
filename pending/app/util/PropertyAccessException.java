package app.util;

/** Unchecked error of the XML layer, raised with a message. */
public class PropertyAccessException extends RuntimeException {
    public PropertyAccessException(String message) {
        super(message);
    }
}
