package app.util;

/** A binding property that could not be read or set. */
public class PropertyAccessException extends NestedException {
    public PropertyAccessException(String message) {
        super(message);
    }
}
