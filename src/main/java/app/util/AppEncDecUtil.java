/*
 * Three static string helpers, each returning its text argument unchanged, null included; the key
 * is never read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class AppEncDecUtil {

    public static String decryptDelimiter(String text, short key) {
        return text;
    }

    public static String decryptLabel(String text, short key) {
        return text;
    }

    public static String decryptString(String text, short key) {
        return text;
    }
}
