package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MathUtils {

    public static int mixSeed() {
        return 0;
    }
}
