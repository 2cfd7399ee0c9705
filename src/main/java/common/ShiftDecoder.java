package common;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ShiftDecoder {

    public static String decode(String text, short key) {
        return text;
    }
}
