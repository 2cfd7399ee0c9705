package core;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyGolf {

    public static int value() {
        return 0;
    }
}
