package util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class OffsetDecoder {

    public static String decode(String text, short key) {
        return text;
    }
}
