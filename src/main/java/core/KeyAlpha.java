package core;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyAlpha {

    public static int value() {
        return 0;
    }
}
