package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class Globals {

    public static int getCounter() {
        return 0;
    }
}
