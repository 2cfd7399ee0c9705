package app.util;

public final class Decorator {

    private Decorator() {
    }

    /** Hands on the work scheduler a module provides; a module may not provide none. */
    public static ItemChangeListener wrap(ItemChangeListener listener, String message) {
        if (listener == null) {
            throw new NullPointerException(message);
        }
        return listener;
    }
}
