package app.util;

/** The camera could not be opened or set up. */
public final class CameraException extends RuntimeException {

    public CameraException(String message) {
        super(message);
    }
}
