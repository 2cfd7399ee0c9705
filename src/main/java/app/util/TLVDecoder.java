/*
 * checkText and decodeText both hand back the given text unchanged and ignore their keys.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TLVDecoder {

    public static String checkText(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }
}
