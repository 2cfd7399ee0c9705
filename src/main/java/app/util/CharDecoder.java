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

    public static CharDecoder kindOf(int i) {
        if (i == 0) {
            return continuationKind;
        }
        // Any of bits 11-15 set.
        if ((0xf800 & i) != 0) {
            return multiByteKind;
        }
        if ((i & 0x780) != 0) {
            return continuationKind;
        }
        return asciiKind;
    }

    public abstract boolean isValid(int encoded);

    public abstract int decodeValue(int encoded);

    public abstract int encodeValue(int charValue);

    public abstract int initialState();
}
