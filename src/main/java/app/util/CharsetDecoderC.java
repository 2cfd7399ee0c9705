package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class CharsetDecoderC {

    private static final CharsetDecoderC INSTANCE = new CharsetDecoderC();


    private CharsetDecoderC() {
    }

    public int decode(int value) {
        return 0;
    }

    public int encode(int value) {
        return 0;
    }

    public static CharsetDecoderC forChar(int codePoint) {
        return INSTANCE;
    }
}
