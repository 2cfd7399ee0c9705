package app.util;

/** Unchecked error of the XML layer, raised with a message. */
public class BindingException extends RuntimeException {
    public BindingException(String message) {
        super(message);
    }
}
