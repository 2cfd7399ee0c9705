package core;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyDelta {

    public static int value() {
        return 0;
    }
}
