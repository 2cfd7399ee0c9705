package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class LevelSeed {

    public static int value() {
        return 0;
    }
}
