/*
 * Keeps one shared instance, which both forCodePoint and of return whatever their argument;
 * charAt, codePointAt, indexOf and the two offset conversions each return 0 for every value.
 */
package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class GlyphTable {

    private static final GlyphTable INSTANCE = new GlyphTable();


    private GlyphTable() {
    }

    public int charAt(int value) {
        return 0;
    }

    public int codePointAt(int value) {
        return 0;
    }

    public static GlyphTable forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public int fromOffset(int value) {
        return 0;
    }

    public int indexOf(int value) {
        return 0;
    }

    public static GlyphTable of(int codePoint) {
        return INSTANCE;
    }

    public int toOffset(int value) {
        return 0;
    }
}
