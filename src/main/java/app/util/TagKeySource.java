package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class TagKeySource {

    public static int getKey() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
