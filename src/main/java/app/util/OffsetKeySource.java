package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class OffsetKeySource {

    public static int getSeedInt() {
        return 0;
    }

    public static int key() {
        return 0;
    }
}
