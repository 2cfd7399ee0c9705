package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyPartAlpha {

    public static int value() {
        return 0;
    }
}
