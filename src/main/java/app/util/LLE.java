/*
 * Each of the three methods returns its text argument unchanged; the short arguments are never
 * read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LLE {

    public static String QU(String text, short key, short key2) {
        return text;
    }

    public static String Vr(String text, short key) {
        return text;
    }

    public static String vr(String text, short key) {
        return text;
    }
}
