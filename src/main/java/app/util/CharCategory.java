/*
 * Each call to kindOf returns the same single instance, and both of its instance methods return
 * zero for every input.
 */
package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class CharCategory {

    private static final CharCategory INSTANCE = new CharCategory();


    private CharCategory() {
    }

    public int decodeValue(int value) {
        return 0;
    }

    public int encodeValue(int value) {
        return 0;
    }

    public static CharCategory kindOf(int codePoint) {
        return INSTANCE;
    }
}
