package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyPartDelta {

    public static int value() {
        return 0;
    }
}
