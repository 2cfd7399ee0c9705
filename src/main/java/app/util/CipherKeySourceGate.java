package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class CipherKeySourceGate {

    public static int keyA() {
        return 0;
    }
}
