package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringDecipher {

    public static String decipher(String text, short key) {
        return text;
    }
}
