/*
 * Both methods return their text argument as given and ignore the two keys.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TagSequenceProcessor {

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }
}
