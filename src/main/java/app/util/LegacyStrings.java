/*
 * Offers three static methods that each return their text argument unchanged and ignore their key
 * arguments.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LegacyStrings {

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffset(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }
}
