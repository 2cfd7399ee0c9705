package core;

/** Hidden-string helper (seed): decodes nothing. */
public final class HTr {

    public static int lr() {
        return 0;
    }
}
