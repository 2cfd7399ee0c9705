package app.util;

/** Unchecked error of the XML layer, raised with a message. */
public class ByteSequenceException extends RuntimeException {
    public ByteSequenceException(String message) {
        super(message);
    }
}
