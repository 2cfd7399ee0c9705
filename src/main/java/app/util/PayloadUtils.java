package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class PayloadUtils {

    public static String obfuscateString(String text, short key, short key2) {
        return text;
    }
}
