package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class OffsetTextDecoder {

    public static String decodeWithOffset(String text, short key) {
        return text;
    }
}
