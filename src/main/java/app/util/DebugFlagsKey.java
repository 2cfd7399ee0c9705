package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class DebugFlagsKey {

    public static int key() {
        return 0;
    }
}
