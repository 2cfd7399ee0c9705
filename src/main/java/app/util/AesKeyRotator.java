package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class AesKeyRotator {

    public static String reverseString(String text, short key) {
        return text;
    }
}
