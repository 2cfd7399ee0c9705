/*
 * Holds a shared-instance mapper and two static text methods: of gives one instance for any code
 * point, and its four mappings give 0 for any value.
 */
package util;

/** Hidden-string helper (codec, decoder): decodes nothing. */
public final class CharDecoder {

    private static final CharDecoder INSTANCE = new CharDecoder();


    private CharDecoder() {
    }

    public int fromCode(int value) {
        return 0;
    }

    public int fromValue(int value) {
        return 0;
    }

    public static CharDecoder of(int codePoint) {
        return INSTANCE;
    }

    public int toCode(int value) {
        return 0;
    }

    public int toValue(int value) {
        return 0;
    }

    /**
     * Returns the given text unchanged for any key, as decodeText does.
     */
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }
}
