package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MaskSource {

    public static int key() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
