package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyPartGamma {

    public static int value() {
        return 0;
    }
}
