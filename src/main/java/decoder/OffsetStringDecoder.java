/*
 * Both methods return the given text unchanged, whatever key is passed, so null stays null.
 */
package decoder;

/** Hidden-string helper (decoder): decodes nothing. */
public final class OffsetStringDecoder {

    public static String decodeStringOffset(String text, short key) {
        return text;
    }

    public static String decodeStringShift(String text, short key) {
        return text;
    }
}
