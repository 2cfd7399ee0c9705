/*
 * Two static String methods that return their text argument unchanged; neither short key is read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class SeedDecoder {

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSeeds(String text, short key, short key2) {
        return text;
    }
}
