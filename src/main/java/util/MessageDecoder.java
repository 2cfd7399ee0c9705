package util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class MessageDecoder {

    public static String decode(String text, short key) {
        return text;
    }
}
