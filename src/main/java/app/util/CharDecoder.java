/*
 * Classifies an int code into one of three shared decoder singletons and defines the per-kind
 * contract that the string-building loops elsewhere call on each character. Callers pick a decoder
 * with kindOf or its aliases forChar, forCodePoint and of. They turn the character into a number
 * with decodeValue, shift that number, and turn it back with encodeValue. The base-class instance
 * helpers return 0, and the static String helpers return their text argument unchanged and ignore
 * the keys.
 */
package app.util;

public abstract class CharDecoder {

    public static final CharDecoder continuationKind;
    public static final CharDecoder asciiKind;
    public static final CharDecoder multiByteKind;
    static {
        asciiKind = new AsciiCharDecoder();
        continuationKind = new BitCodec();
        multiByteKind = new MultiByteCharDecoder();
    }

    /**
     * Checks run from zero, through the high bits, down to the low ones. 0 maps to
     * continuationKind, 0x0800 or any negative value to multiByteKind, 0x0100 to continuationKind,
     * and 0x0041 to asciiKind. A value whose only set bits are above bit 15, such as 0x10000,
     * clears both masks and also yields asciiKind.
     */
    public static CharDecoder kindOf(int i) {
        if (i == 0) {
            return continuationKind;
        }
        // Any of bits 11-15 set.
        if ((0xf800 & i) != 0) {
            return multiByteKind;
        }
        // Bits 7-10; this check is reached only when bits 11-15 are clear.
        if ((i & 0x780) != 0) {
            return continuationKind;
        }
        return asciiKind;
    }

    public abstract boolean isValid(int encoded);

    public abstract int decodeValue(int encoded);

    public abstract int encodeValue(int charValue);

    public abstract int initialState();

    public int codeAt(int value) {
        return 0;
    }

    public int decode(int value) {
        return 0;
    }

    public int encode(int value) {
        return 0;
    }

    public int extractEncodedValue(int value) {
        return 0;
    }

    public static CharDecoder forChar(int codePoint) {
        return kindOf(codePoint);
    }

    public static CharDecoder forCodePoint(int codePoint) {
        return kindOf(codePoint);
    }

    public int fromCode(int value) {
        return 0;
    }

    public int indexOf(int value) {
        return 0;
    }

    public static CharDecoder of(int codePoint) {
        return kindOf(codePoint);
    }

    public int toCode(int value) {
        return 0;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlternate(String text, short key) {
        return text;
    }

    public static String decodeIndexed(String text, short key) {
        return text;
    }

    public static String decodeOffset(String text, short key) {
        return text;
    }

    public static String decodeSalted(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unpack(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }
}
