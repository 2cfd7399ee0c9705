package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyPartTheta {

    public static int value() {
        return 0;
    }
}
