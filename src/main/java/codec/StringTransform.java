/*
 * Offers three invert variants that take text and one or two short keys, and each returns the text
 * argument unchanged.
 */
package codec;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringTransform {

    public static String invert(String text, short key) {
        return text;
    }

    public static String invertPair(String text, short key, short key2) {
        return text;
    }

    public static String invertShifted(String text, short key) {
        return text;
    }
}
