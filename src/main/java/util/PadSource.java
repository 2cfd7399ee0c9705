package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class PadSource {

    public static int value() {
        return 0;
    }
}
