package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class BroadcastUtils {

    public static int resolve() {
        return 0;
    }
}
