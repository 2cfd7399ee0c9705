package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ModuleSeedSource {

    public static int nextInt() {
        return 0;
    }
}
