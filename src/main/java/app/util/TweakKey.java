package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class TweakKey {

    public static int get() {
        return 0;
    }
}
