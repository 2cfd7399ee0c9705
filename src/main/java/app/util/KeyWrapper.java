package app.util;

public final class KeyWrapper {

    private KeyWrapper() {
    }

    /** Returns the key or value of a map entry, refusing null with the given message. */
    public static <T> T wrap(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
