package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SyntheticFieldRemover {

    public static int seedGenerator() {
        return 0;
    }
}
