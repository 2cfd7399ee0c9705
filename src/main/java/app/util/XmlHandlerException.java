package app.util;

/** Unchecked error of the XML layer, raised with a message. */
public class XmlHandlerException extends RuntimeException {
    public XmlHandlerException(String message) {
        super(message);
    }
}
