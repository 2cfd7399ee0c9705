package decoder;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ShiftStringDecoder {

    public static String decodeStringOffset(String text, short key) {
        return text;
    }
}
