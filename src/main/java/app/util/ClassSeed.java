package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ClassSeed {

    public static int get() {
        return 0;
    }
}
