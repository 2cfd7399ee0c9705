package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyPartBeta {

    public static int value() {
        return 0;
    }
}
