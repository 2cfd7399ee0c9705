package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MaskProvider {

    public static int seed() {
        return 0;
    }
}
