package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class RuntimeSeedSource {

    public static int get() {
        return 0;
    }
}
