/*
 * Both methods return the text they receive unchanged, whatever key is passed; no offset or table
 * is applied.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextTableDecoder {

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    public static String decodeWithTable(String text, short key) {
        return text;
    }
}
