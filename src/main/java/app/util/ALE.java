/*
 * Three static methods, each returning the given text unchanged; the two short arguments are
 * ignored.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ALE {

    public static String kr(String text, short key, short key2) {
        return text;
    }

    public static String pU(String text, short key, short key2) {
        return text;
    }

    public static String vU(String text, short key, short key2) {
        return text;
    }
}
