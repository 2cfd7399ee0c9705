package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ThetaKeySource {

    public static int current() {
        return 0;
    }
}
