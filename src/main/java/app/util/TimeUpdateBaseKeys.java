package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TimeUpdateBaseKeys {

    public static String decodeText(String text, short key) {
        return text;
    }
}
