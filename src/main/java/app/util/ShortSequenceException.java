package app.util;

/** Unchecked error of the XML layer, raised with a message. */
public class ShortSequenceException extends RuntimeException {
    public ShortSequenceException(String message) {
        super(message);
    }
}
