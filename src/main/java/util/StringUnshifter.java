package util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringUnshifter {

    public static String decode(String text, short key, short key2) {
        return text;
    }
}
