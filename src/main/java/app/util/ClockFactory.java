package app.util;

public final class ClockFactory {

    private ClockFactory() {
    }

    /** Hands on the clock a module provides; a module may not provide none. */
    public static Clock2 create(Clock2 clock, String message) {
        if (clock == null) {
            throw new NullPointerException(message);
        }
        return clock;
    }
}
