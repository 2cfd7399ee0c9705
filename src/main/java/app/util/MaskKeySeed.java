package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MaskKeySeed {

    public static int nextKey() {
        return 0;
    }
}
