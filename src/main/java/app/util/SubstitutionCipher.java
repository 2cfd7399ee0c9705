/*
 * Both methods return text as passed; no substitution happens and the keys are unused.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class SubstitutionCipher {

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }
}
