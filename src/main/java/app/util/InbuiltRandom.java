package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class InbuiltRandom {

    public static int generateRand() {
        return 0;
    }
}
