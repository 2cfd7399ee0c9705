package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class UtfUnits {

    public static int nextCount() {
        return 0;
    }
}
