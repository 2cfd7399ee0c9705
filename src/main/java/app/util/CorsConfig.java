package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class CorsConfig {

    public static String decodeShort(String text, short key) {
        return text;
    }
}
