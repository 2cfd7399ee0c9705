/*
 * Both methods hand back the text they receive unchanged; the short keys go unused.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class FormatUtils {

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String formatIpPort(String text, short key) {
        return text;
    }
}
