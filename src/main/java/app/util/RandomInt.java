package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class RandomInt {

    public static int nextInt() {
        return 0;
    }
}
