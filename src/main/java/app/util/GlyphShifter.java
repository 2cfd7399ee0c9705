/*
 * Keeps one instance, which of returns regardless of code point; all six conversions return 0, so
 * toValue(fromValue(x)) is 0 for any x.
 */
package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class GlyphShifter {

    /**
     * Built once; the private constructor prevents any other instance.
     */
    private static final GlyphShifter INSTANCE = new GlyphShifter();


    private GlyphShifter() {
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

    public static GlyphShifter of(int codePoint) {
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
}
