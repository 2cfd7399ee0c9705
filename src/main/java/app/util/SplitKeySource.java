package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SplitKeySource {

    public static int key() {
        return 0;
    }
}
