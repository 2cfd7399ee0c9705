package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyboardStateStore {

    public static int getSeedValue() {
        return 0;
    }
}
