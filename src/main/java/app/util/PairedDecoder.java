/*
 * Both methods return the given text unchanged; neither short key is read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class PairedDecoder {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodePaired(String text, short key, short key2) {
        return text;
    }
}
