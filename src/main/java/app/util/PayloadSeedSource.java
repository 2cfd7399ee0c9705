package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class PayloadSeedSource {

    public static int getSeed() {
        return 0;
    }
}
