/*
 * Every static factory returns the one shared instance, whatever code point it gets. Each instance
 * method returns zero for any argument, and decodePair returns its text unchanged, ignoring both
 * keys.
 */
package app.util;

/** Hidden-string helper (codec, decoder): decodes nothing. */
public final class CharCodec {

    /**
     * Built at class load; the private constructor means no other instance exists.
     */
    private static final CharCodec INSTANCE = new CharCodec();


    private CharCodec() {
    }

    public int charAt(int value) {
        return 0;
    }

    public int charOf(int value) {
        return 0;
    }

    public static CharCodec classify(int codePoint) {
        return INSTANCE;
    }

    public int codeOf(int value) {
        return 0;
    }

    public int decode(int value) {
        return 0;
    }

    public int decodeChar(int value) {
        return 0;
    }

    public int decodeValue(int value) {
        return 0;
    }

    public int encode(int value) {
        return 0;
    }

    public int encodeChar(int value) {
        return 0;
    }

    public int encodeValue(int value) {
        return 0;
    }

    public static CharCodec forChar(int codePoint) {
        return INSTANCE;
    }

    public static CharCodec forCode(int codePoint) {
        return INSTANCE;
    }

    public static CharCodec forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public static CharCodec forPoint(int codePoint) {
        return INSTANCE;
    }

    public int fromCode(int value) {
        return 0;
    }

    public int fromIndex(int value) {
        return 0;
    }

    public int fromInt(int value) {
        return 0;
    }

    public int fromOffset(int value) {
        return 0;
    }

    public int fromOrdinal(int value) {
        return 0;
    }

    public int fromValue(int value) {
        return 0;
    }

    public int indexOf(int value) {
        return 0;
    }

    public static CharCodec kindOf(int codePoint) {
        return INSTANCE;
    }

    public static CharCodec of(int codePoint) {
        return INSTANCE;
    }

    public int peek(int value) {
        return 0;
    }

    public int toChar(int value) {
        return 0;
    }

    public int toCode(int value) {
        return 0;
    }

    public int toCodePoint(int value) {
        return 0;
    }

    public int toIndex(int value) {
        return 0;
    }

    public int toInt(int value) {
        return 0;
    }

    public int toOffset(int value) {
        return 0;
    }

    public int toOrdinal(int value) {
        return 0;
    }

    public int toValue(int value) {
        return 0;
    }

    /**
     * Returns the text as given; the two keys take no part in the result.
     */
    public static String decodePair(String text, short key, short key2) {
        return text;
    }
}
