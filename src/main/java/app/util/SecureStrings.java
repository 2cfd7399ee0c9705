package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class SecureStrings {

    public static String decryptSecureString(String text, short key, short key2) {
        return text;
    }
}
