/*
 * Keeps one shared instance, which each of the three static factories hands out whatever code
 * point it is given; every conversion method, encode and decode included, returns 0 for any input.
 * A round trip such as decode(encode(65)) therefore also yields 0.
 */
package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class GlyphCodec {

    /**
     * Created once when the class loads; the private constructor keeps it the only instance.
     */
    private static final GlyphCodec INSTANCE = new GlyphCodec();


    private GlyphCodec() {
    }

    public int decode(int value) {
        return 0;
    }

    public int encode(int value) {
        return 0;
    }

    /**
     * Like forCodePoint and of, this ignores its argument.
     */
    public static GlyphCodec forCode(int codePoint) {
        return INSTANCE;
    }

    public static GlyphCodec forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public int fromCode(int value) {
        return 0;
    }

    public int fromIndex(int value) {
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

    public static GlyphCodec of(int codePoint) {
        return INSTANCE;
    }

    public int toChar(int value) {
        return 0;
    }

    public int toCode(int value) {
        return 0;
    }

    public int toIndex(int value) {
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
}
