package app.util;

/** Unchecked error of the XML layer, raised with a message. */
public class ParserException extends RuntimeException {
    public ParserException(String message) {
        super(message);
    }
}
