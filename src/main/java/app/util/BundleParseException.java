package app.util;

/** A JSON text that {@link JsonBundles} can't turn into a bundle. */
public class BundleParseException extends Exception {

    public BundleParseException(String message) {
        super(message);
    }
}
