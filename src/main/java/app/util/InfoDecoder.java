/*
 * Both methods return their text as given and never read the short key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class InfoDecoder {

    public static String decodeInfo(String text, short key) {
        return text;
    }

    public static String decodeName(String text, short key) {
        return text;
    }
}
