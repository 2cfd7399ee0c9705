package app.util;

/** Unchecked error of the XML layer, raised with a message. */
public class ParseFailure extends RuntimeException {
    public ParseFailure(String message) {
        super(message);
    }
}
