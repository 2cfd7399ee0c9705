/*
 * Each of the four static lookups returns the text argument itself, never consulting the key, so
 * no table is read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringTable {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeEntry(String text, short key) {
        return text;
    }

    public static String decodeKey(String text, short key) {
        return text;
    }

    public static String decodeVariant(String text, short key) {
        return text;
    }
}
