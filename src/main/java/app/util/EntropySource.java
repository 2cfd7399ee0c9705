package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class EntropySource {

    public static int getSeed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
