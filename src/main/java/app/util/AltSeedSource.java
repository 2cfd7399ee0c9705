package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class AltSeedSource {

    public static int getSeed() {
        return 0;
    }
}
