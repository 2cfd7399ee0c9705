/*
 * Both methods return the given text unchanged; the key arguments are never read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StepDecoder {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeSimple(String text, short key) {
        return text;
    }
}
