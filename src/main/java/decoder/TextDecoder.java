/*
 * All three methods return the given text unchanged, with one key or two and in the mask method
 * alike, so null stays null.
 */
package decoder;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextDecoder {

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithMask(String text, short key) {
        return text;
    }
}
