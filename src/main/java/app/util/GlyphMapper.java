/*
 * Serves every code point with one shared instance: forCode, forCodePoint, forGlyph and of all
 * ignore their argument and return it. Each instance method, from codePointOf to valueOf, returns
 * 0 whatever it is given, so no result depends on input.
 */
package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class GlyphMapper {

    private static final GlyphMapper INSTANCE = new GlyphMapper();


    private GlyphMapper() {
    }

    /**
     * For example, codePointOf(65) and codePointOf(0) both return 0.
     */
    public int codePointOf(int value) {
        return 0;
    }

    public int decode(int value) {
        return 0;
    }

    public int encode(int value) {
        return 0;
    }

    public static GlyphMapper forCode(int codePoint) {
        return INSTANCE;
    }

    public static GlyphMapper forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public static GlyphMapper forGlyph(int codePoint) {
        return INSTANCE;
    }

    public int fromIndex(int value) {
        return 0;
    }

    public int fromOffset(int value) {
        return 0;
    }

    public int fromValue(int value) {
        return 0;
    }

    public static GlyphMapper of(int codePoint) {
        return INSTANCE;
    }

    public int toIndex(int value) {
        return 0;
    }

    public int toOffset(int value) {
        return 0;
    }

    public int toValue(int value) {
        return 0;
    }

    public int valueOf(int value) {
        return 0;
    }
}
