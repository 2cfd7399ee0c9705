/*
 * Both methods return the given text unchanged and ignore the key argument.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class SymbolCodec {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeAlternate(String text, short key) {
        return text;
    }
}
