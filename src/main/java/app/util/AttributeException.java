package app.util;

/** Unchecked error of the XML layer, raised with a message. */
public class AttributeException extends RuntimeException {
    public AttributeException(String message) {
        super(message);
    }
}
