/*
 * Each method returns its text argument as it is, whatever key it is given.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ByteDecoder {

    public static String decodeWithKeyRolling(String text, short key) {
        return text;
    }

    public static String decodeWithKeyTable(String text, short key) {
        return text;
    }
}
