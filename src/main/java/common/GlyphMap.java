/*
 * Every code point gets the same single shared instance, and both index mappings return 0 for any
 * input.
 */
package common;

/** Hidden-string helper (codec): decodes nothing. */
public final class GlyphMap {

    private static final GlyphMap INSTANCE = new GlyphMap();


    private GlyphMap() {
    }

    public int fromIndex(int value) {
        return 0;
    }

    public static GlyphMap of(int codePoint) {
        return INSTANCE;
    }

    public int toIndex(int value) {
        return 0;
    }
}
