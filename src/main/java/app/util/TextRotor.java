/*
 * Three static methods, rewind, unroll and unwind, that return the text unchanged; neither key is
 * read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextRotor {

    public static String rewind(String text, short key, short key2) {
        return text;
    }

    public static String unroll(String text, short key, short key2) {
        return text;
    }

    public static String unwind(String text, short key, short key2) {
        return text;
    }
}
