package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class XorSource {

    public static int key() {
        return 0;
    }
}
