package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyPartEpsilon {

    public static int value() {
        return 0;
    }
}
