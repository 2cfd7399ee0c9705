package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyBias {

    public static int getKey() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
