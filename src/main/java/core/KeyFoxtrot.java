package core;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyFoxtrot {

    public static int value() {
        return 0;
    }
}
