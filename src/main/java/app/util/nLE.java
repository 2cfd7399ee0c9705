/*
 * All three methods return the text unchanged and ignore both keys; none of them holds or shares
 * any state.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class nLE {

    public static String BU(String text, short key, short key2) {
        return text;
    }

    public static String PU(String text, short key, short key2) {
        return text;
    }

    public static String qr(String text, short key, short key2) {
        return text;
    }
}
