package app.util;

/** Thrown where a value that may not be null is null (a non-null assertion that failed). */
public class NullValueException extends NullPointerException {

    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }
}
