package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class StateSource {

    public static int value() {
        return 0;
    }
}
