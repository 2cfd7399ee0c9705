package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ExtrasSeedSource {

    public static int getSeed() {
        return 0;
    }
}
