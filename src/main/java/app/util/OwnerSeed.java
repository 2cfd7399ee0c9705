package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class OwnerSeed {

    public static int getSeed() {
        return 0;
    }
}
