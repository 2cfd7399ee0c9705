package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class AESDecryptor {

    public static String decryptHex(String text, short key) {
        return text;
    }
}
