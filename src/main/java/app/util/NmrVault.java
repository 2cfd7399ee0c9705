/*
 * Both methods return the text unchanged and ignore the key, whether it is short or a string.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class NmrVault {

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, String key) {
        return text;
    }
}
