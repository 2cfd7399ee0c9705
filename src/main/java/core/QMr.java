package core;

/** Hidden-string helper (seed): decodes nothing. */
public final class QMr {

    public static int lr() {
        return 0;
    }
}
