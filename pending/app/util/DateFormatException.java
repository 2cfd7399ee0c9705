package app.util;

/** Unchecked error of the XML layer, raised with a message. */
public class DateFormatException extends RuntimeException {
    public DateFormatException(String message) {
        super(message);
    }
}
