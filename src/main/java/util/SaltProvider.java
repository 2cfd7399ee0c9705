package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SaltProvider {

    public static int seed() {
        return 0;
    }
}
