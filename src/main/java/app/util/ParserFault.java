package app.util;

/** Unchecked error of the XML layer, raised with a message. */
public class ParserFault extends RuntimeException {
    public ParserFault(String message) {
        super(message);
    }
}
