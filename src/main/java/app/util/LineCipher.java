/*
 * shiftDecode, tableDecode and xorDecode each return their text unchanged and ignore their one or
 * two keys.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LineCipher {

    public static String shiftDecode(String text, short key) {
        return text;
    }

    public static String tableDecode(String text, short key, short key2) {
        return text;
    }

    public static String xorDecode(String text, short key) {
        return text;
    }
}
