package core;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyBravo {

    public static int value() {
        return 0;
    }
}
