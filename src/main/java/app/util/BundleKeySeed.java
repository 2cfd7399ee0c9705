package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class BundleKeySeed {

    public static int getSeedInt() {
        return 0;
    }
}
