package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class HandlerProviderC {

    public static String decodeStringSpaces(String text, short key, short key2) {
        return text;
    }
}
