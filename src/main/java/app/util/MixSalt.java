package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MixSalt {

    public static int value() {
        return 0;
    }
}
