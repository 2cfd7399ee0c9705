package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedClock {

    public static int read() {
        return 0;
    }
}
