/*
 * of returns one shared instance for any code point, and all four conversion methods return zero
 * whatever they are given.
 */
package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class CharMapping {

    private static final CharMapping INSTANCE = new CharMapping();


    private CharMapping() {
    }

    public int fromCode(int value) {
        return 0;
    }

    public int fromIndex(int value) {
        return 0;
    }

    public static CharMapping of(int codePoint) {
        return INSTANCE;
    }

    public int toCode(int value) {
        return 0;
    }

    public int toIndex(int value) {
        return 0;
    }
}
