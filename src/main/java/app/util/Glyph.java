/*
 * Holds a single shared instance whose conversion methods each return 0, whatever value they are
 * given.
 */
package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class Glyph {

    private static final Glyph INSTANCE = new Glyph();


    private Glyph() {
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

    /**
     * Ignores the code point and returns that one instance, so every caller gets the same object.
     */
    public static Glyph of(int codePoint) {
        return INSTANCE;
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
}
