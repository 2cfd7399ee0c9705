package core;

/** Hidden-string helper (seed): decodes nothing. */
public final class fQr {

    public static int lr() {
        return 0;
    }
}
