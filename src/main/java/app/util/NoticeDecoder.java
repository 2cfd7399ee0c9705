/*
 * Both methods return the text argument exactly as given; neither short key is read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class NoticeDecoder {

    public static String decodeClosing(String text, short key, short key2) {
        return text;
    }

    public static String decodeMessage(String text, short key, short key2) {
        return text;
    }
}
