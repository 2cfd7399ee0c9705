package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class PrimarySeedSource {

    public static int getValue() {
        return 0;
    }
}
