package app.util;

/** XmlDocument2.readInt found no such group or item, or its value is not a number. */
public class XmlLookupException extends Exception {

    public XmlLookupException(String message) {
        super(message);
    }
}
