/*
 * decode and decodePair take two keys and decodeSingle takes one; all three return the text
 * untouched and never read their keys.
 */
package util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringUnmasker {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }
}
