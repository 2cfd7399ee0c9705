package core;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyCharlie {

    public static int value() {
        return 0;
    }
}
