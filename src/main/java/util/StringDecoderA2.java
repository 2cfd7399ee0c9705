/*
 * Both methods return the passed text unchanged, whatever the short key.
 */
package util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringDecoderA2 {

    public static String decode(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
