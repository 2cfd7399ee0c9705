/*
 * Both methods return their text argument untouched; neither reads its key arguments.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextTable {

    public static String decodeTextWithKey(String text, short key) {
        return text;
    }

    public static String decodeTextWithKeys(String text, short key, short key2) {
        return text;
    }
}
