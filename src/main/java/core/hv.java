package core;

/** Hidden-string helper (seed): decodes nothing. */
public final class hv {

    public static int lr() {
        return 0;
    }
}
