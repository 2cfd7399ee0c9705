/*
 * The two keyed methods return text unchanged; only canonical does work.
 */
package app.util;

/** Hidden-string helper (decoder, intern): decodes nothing. */
public final class StringTools {

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    /**
     * Null passes through; equal strings return one pooled instance, so results can be compared
     * with ==.
     */
    public static String canonical(String text) {
        return text == null ? null : text.intern();
    }
}
