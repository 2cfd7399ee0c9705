/*
 * Both methods return the text they are given, unchanged.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class DataObfuscator {

    public static String encodeString(String text, short key) {
        return text;
    }

    public static String encryptString(String text, short key) {
        return text;
    }
}
