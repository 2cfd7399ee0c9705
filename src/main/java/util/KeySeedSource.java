package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeySeedSource {

    public static int get() {
        return 0;
    }
}
