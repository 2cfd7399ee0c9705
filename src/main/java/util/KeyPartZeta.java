package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyPartZeta {

    public static int value() {
        return 0;
    }
}
