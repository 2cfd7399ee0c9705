/*
 * Both methods hand back the text argument unchanged, and neither one reads the short key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class DecoderInterop {

    public static String decodeFromHex(String text, short key) {
        return text;
    }

    public static String decodeReverse(String text, short key) {
        return text;
    }
}
