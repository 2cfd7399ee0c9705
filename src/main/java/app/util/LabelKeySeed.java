package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class LabelKeySeed {

    public static int nextKey() {
        return 0;
    }
}
