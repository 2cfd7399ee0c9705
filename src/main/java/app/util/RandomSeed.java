package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class RandomSeed {

    public static int nextInt() {
        return 0;
    }
}
