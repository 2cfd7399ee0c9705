package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class AuthProvider {

    public static int nextKey() {
        return 0;
    }
}
