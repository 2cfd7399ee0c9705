package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyPartEta {

    public static int value() {
        return 0;
    }
}
