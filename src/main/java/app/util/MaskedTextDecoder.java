/*
 * decode and decodeMasked both return their text argument as is, ignoring the key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class MaskedTextDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }
}
