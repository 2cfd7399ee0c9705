package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class Randomizer {

    public static int key() {
        return 0;
    }
}
