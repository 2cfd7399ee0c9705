/*
 * All three methods return the given text unchanged, whatever the two keys are, so callers get
 * back the same string, null included.
 */
package core;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LabelCodec {

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String revealPair(String text, short key, short key2) {
        return text;
    }

    public static String unmaskPair(String text, short key, short key2) {
        return text;
    }
}
