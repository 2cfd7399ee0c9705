package core;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyEcho {

    public static int value() {
        return 0;
    }
}
