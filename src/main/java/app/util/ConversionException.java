package app.util;

/** Unchecked error of the XML layer, raised with a message. */
public class ConversionException extends RuntimeException {
    public ConversionException(String message) {
        super(message);
    }
}
