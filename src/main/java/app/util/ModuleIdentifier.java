/*
 * Both methods hand back the text they receive and ignore the key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ModuleIdentifier {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeSecondary(String text, short key) {
        return text;
    }
}
