package app.util;

/**
 * Shared exception instance that carries no stack trace.
 */
public class FormatException extends ImageException {

    public static final FormatException INSTANCE = new FormatException();

    static {
        INSTANCE.setStackTrace(ImageException.NO_STACK_TRACE);
    }

    public static FormatException getInstance() {
        return INSTANCE;
    }
}
