/*
 * of returns one shared instance for any code point, and fromValue and toValue both give 0
 * whatever value is passed.
 */
package util;

/** Hidden-string helper (codec): decodes nothing. */
public final class CharCategory {

    private static final CharCategory INSTANCE = new CharCategory();


    private CharCategory() {
    }

    public int fromValue(int value) {
        return 0;
    }

    public static CharCategory of(int codePoint) {
        return INSTANCE;
    }

    public int toValue(int value) {
        return 0;
    }
}
