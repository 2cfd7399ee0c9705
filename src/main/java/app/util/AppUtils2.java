/*
 * Both methods return the given text unchanged and ignore the two short arguments.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class AppUtils2 {

    public static String decodeKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }
}
