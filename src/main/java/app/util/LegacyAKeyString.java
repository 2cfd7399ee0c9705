package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LegacyAKeyString {

    public static String decodeStringKeyed(String text, short key, short key2) {
        return text;
    }
}
