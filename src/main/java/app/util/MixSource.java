package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MixSource {

    public static int lr() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
