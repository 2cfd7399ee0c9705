package app.util;

/** The clocks of the platform. */
public final class Clocks {
    private Clocks() {}

    public static long nanoTime() {
        return System.nanoTime();
    }
}
