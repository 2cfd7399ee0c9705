package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class PipeKeySource {

    public static int key() {
        return 0;
    }
}
