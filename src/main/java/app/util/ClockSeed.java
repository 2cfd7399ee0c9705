package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ClockSeed {

    public static int getSeed() {
        return 0;
    }

    public static int seedValue() {
        return 0;
    }
}
