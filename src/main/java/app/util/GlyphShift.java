/*
 * Keeps one shared instance, which of returns for any code point; fromOffset and toOffset each
 * return 0.
 */
package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class GlyphShift {

    private static final GlyphShift INSTANCE = new GlyphShift();


    private GlyphShift() {
    }

    public int fromOffset(int value) {
        return 0;
    }

    public static GlyphShift of(int codePoint) {
        return INSTANCE;
    }

    public int toOffset(int value) {
        return 0;
    }
}
