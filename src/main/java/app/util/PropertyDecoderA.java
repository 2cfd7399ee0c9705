/*
 * Both methods return the text they are given unchanged, whatever the key is.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class PropertyDecoderA {

    public static String decodePriority(String text, short key) {
        return text;
    }

    public static String inputFilter(String text, short key) {
        return text;
    }
}
