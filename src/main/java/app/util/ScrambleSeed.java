package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ScrambleSeed {

    public static int get() {
        return 0;
    }

    public static int getKeyValue() {
        return 0;
    }
}
