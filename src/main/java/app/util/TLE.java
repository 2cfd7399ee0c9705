/*
 * Each of the three methods returns its text unchanged, and the key arguments are never read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TLE {

    public static String Qr(String text, short key) {
        return text;
    }

    public static String UU(String text, short key, short key2) {
        return text;
    }

    public static String xr(String text, short key) {
        return text;
    }
}
