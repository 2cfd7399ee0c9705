/*
 * Each of the three methods returns its text as given; the key has no effect on the result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class mLE {

    public static String Lr(String text, short key) {
        return text;
    }

    public static String Xr(String text, short key) {
        return text;
    }

    public static String zr(String text, short key) {
        return text;
    }
}
