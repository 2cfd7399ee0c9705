/*
 * Both methods return their text argument unchanged; neither short key affects the result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class KeyedStrings {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeVariant(String text, short key, short key2) {
        return text;
    }
}
