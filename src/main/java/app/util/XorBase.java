package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class XorBase {

    public static int getKeyValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
