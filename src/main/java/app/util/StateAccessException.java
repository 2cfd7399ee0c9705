package app.util;

/** Thrown when a property is read before it was first set. */
public class StateAccessException extends RuntimeException {

    public StateAccessException(String message) {
        super(message);
    }
}
