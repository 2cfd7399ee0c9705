package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class I18n {

    public static int seed() {
        return 0;
    }
}
