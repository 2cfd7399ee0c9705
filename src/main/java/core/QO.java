package core;

/** Hidden-string helper (seed): decodes nothing. */
public final class QO {

    public static int lr() {
        return 0;
    }
}
